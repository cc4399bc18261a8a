/*
 * Fills game rows from AppInfo records, with a mode that decides whether all games or only the
 * first four are shown. getView inflates a row once and caches its child views and the name's
 * inflated margins in a holder kept as the view tag. On each bind it rewrites the name, discount,
 * size or player count, action text, release date, server time, welfare and tag badges. setGames
 * swaps the list without notifying, so the caller must call notifyDataSetChanged.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.text.TextUtils;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ImageLoader2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.weldatra.paysdk.common.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class OwnedGameAdapter extends BaseAdapter {
	private Activity activity;
	private String gameName;
	/**
	 * 1 shows every game; any other value caps the list at four rows.
	 */
	private int mode;
	private List<AppInfo> games = new ArrayList<AppInfo>();

	public OwnedGameAdapter(Activity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	public void setGames(List<AppInfo> games) {
		this.games = games;
	}

	public int getCount() {
		if (mode == 1) {
			return games.size();
		} else {
			// With a mode other than 1, 7 games give 4 rows and 3 games give 3.
			if (games.size() > 4) {
				return 4;
			} else {
				return games.size();
			}
		}
	}

	public Object getItem(int position) {
		return games.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		OwnedGameViewHolder holder = null;
		
		if (view == null){
			holder = new OwnedGameViewHolder();
			view = LinearLayout.inflate(activity, R.layout.item_shouyougame, null);

			holder.icon = (ImageView) view.findViewById(R.id.icon);
			holder.gameName = (TextView) view.findViewById(R.id.game_name);
			holder.size = (TextView) view.findViewById(R.id.size);
			holder.type = (TextView) view.findViewById(R.id.type);
			holder.introduction = (TextView) view.findViewById(R.id.introduction);
			holder.start = (TextView) view.findViewById(R.id.start);
			holder.firstPublish = (TextView) view.findViewById(R.id.first_publish);
			holder.discount = (TextView) view.findViewById(R.id.discount);
			holder.newServerTime = (TextView) view.findViewById(R.id.new_server_time);
			holder.giftTag = (TextView) view.findViewById(R.id.tv_gift);
			holder.voucherTag = (TextView) view.findViewById(R.id.tv_voucher);
			holder.welfare = (TextView) view.findViewById(R.id.tv_welfare);
			// The margins are recorded only at inflation, before any bind moves them, so the
			// release-date branch can restore them on recycled rows.
			ViewGroup.MarginLayoutParams nameParams = (ViewGroup.MarginLayoutParams) holder.gameName.getLayoutParams();
			holder.nameMargins = new int[]{nameParams.leftMargin, nameParams.topMargin, nameParams.rightMargin, nameParams.bottomMargin};
			view.setTag(holder);
		}else {
			//不为null，直接复用convertView
			view = convertView;
			holder = (OwnedGameViewHolder) view.getTag();
		}

		AppInfo appInfo = games.get(position);
		// Any http: in the icon URL becomes https: before loading. A null iconurl throws.
		ImageLoader2.loadRounded(activity, appInfo.iconurl.replace("http:","https:"),holder.icon,0);

		gameName = AppUtils2.stripParenthetical(appInfo.name);
		gameName = AppUtils2.appendParenthetical(gameName,appInfo.game_suffix);
		holder.gameName.setText(gameName);
		holder.type.setText(appInfo.game_type_name);


		holder.introduction.setText(appInfo.features);
		// Compared by string form: 10.0 hides the badge but keeps its space, while 8.5 shows 8.5折.
		if (("" + appInfo.continue_discount).equals("10.0")){
			holder.discount.setVisibility(View.INVISIBLE);
		}else{
			holder.discount.setVisibility(View.VISIBLE);
		}
		holder.discount.setText(appInfo.continue_discount+"折");

		// An empty tag shows the size and 下载. Any other tag, null included, shows the play count
		// and 开始.
		if ("".equals(appInfo.tag)){
			holder.size.setText(appInfo.size);
			holder.start.setText("下载");
		}else{
			holder.size.setText(appInfo.PlayNum+"人在玩");
			holder.start.setText("开始");
		}
		// Checked after the tag, so a category of 1 replaces the action text with 预约. A null
		// category throws.
		if (appInfo.category.equals("1")){
			holder.start.setText("预约");
		}
		//首发
		if (!TextUtils.isEmpty(appInfo.first_publish)) {//有首发不为空
			holder.firstPublish.setVisibility(View.VISIBLE);
			holder.firstPublish.setText(DateUtil.formatReleaseDate(appInfo.first_publish));
			ViewGroup.MarginLayoutParams nameParams = (ViewGroup.MarginLayoutParams) holder.gameName.getLayoutParams();
			nameParams.setMargins(holder.nameMargins[0], holder.nameMargins[1], holder.nameMargins[2], holder.nameMargins[3]);
			holder.gameName.setLayoutParams(nameParams);
		}else{
			holder.firstPublish.setVisibility(View.GONE);
			// A null or empty first_publish hides the date and puts the name at fixed margins of
			// 45 pixels left and 75 pixels top. The other branch restores the inflated margins.
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.gameName.getLayoutParams();
			layoutParams.setMargins(45, 75, 0, 0); // 左，上，右，下
			holder.gameName.setLayoutParams(layoutParams);
		}
		//开服时间优先展示开服时间
		if (!TextUtils.isEmpty(appInfo.new_server_time)){
			String time = DateUtil.formatTimestampWithPattern(appInfo.new_server_time,"HH:mm");
			holder.newServerTime.setText(time+" 新服");
			holder.newServerTime.setVisibility(View.VISIBLE);

		}else if (!TextUtils.isEmpty(appInfo.open_suit_law)){
			holder.newServerTime.setText(appInfo.open_suit_law);
			holder.newServerTime.setVisibility(View.VISIBLE);

		}else{
			// Here the view is only hidden; its previous text stays until a later bind sets new
			// text.
			holder.newServerTime.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(appInfo.game_welfare)) {
			holder.welfare.setBackgroundResource(0);
			holder.welfare.setText("");
		}else{
			holder.welfare.setBackgroundResource(R.drawable.kaifu_btn);
			holder.welfare.setText(appInfo.game_welfare);
		}
		//福利标签
		if ("0".equals(appInfo.label)) {//没有福利
			// Each branch sets both tags' text and background, so recycling leaves nothing stale.
			// Labels other than 0, 1 and 2, null included, show both tags.
			holder.giftTag.setText("");
			holder.giftTag.setBackgroundResource(0);
			holder.voucherTag.setText("");
			holder.voucherTag.setBackgroundResource(0);
		}else if ("1".equals(appInfo.label)) {//有礼包
			holder.giftTag.setText("礼包");
			holder.giftTag.setBackgroundResource(R.drawable.kaifu_btn);
			holder.voucherTag.setText("");
			holder.voucherTag.setBackgroundResource(0);
		}else if ("2".equals(appInfo.label)) {//有代金卷
			holder.giftTag.setText("");
			holder.giftTag.setBackgroundResource(0);
			holder.voucherTag.setText("代金券");
			holder.voucherTag.setBackgroundResource(R.drawable.kaifu_btn);
		}else{
			holder.giftTag.setText("礼包");
			holder.voucherTag.setText("代金券");
			holder.giftTag.setBackgroundResource(R.drawable.kaifu_btn);
			holder.voucherTag.setBackgroundResource(R.drawable.kaifu_btn);
		}

		return view;
	}
	
	/**
	 * Per-row view cache stored as the row tag. nameMargins keeps the name's inflated left, top,
	 * right and bottom margins.
	 */
	private class OwnedGameViewHolder{
		 ImageView icon;
		 TextView gameName;
		 TextView size;
		 TextView type;
		 TextView introduction;
		 TextView start;
		 TextView firstPublish;
		 TextView discount;
		 TextView newServerTime;//开服时间
		 TextView giftTag;
		 TextView voucherTag;
		 TextView welfare;
		 int[] nameMargins;
	}

}
