/*
 * Fills the rows of a game list from AppInfo records for an AdapterView. getView inflates a row
 * once and keeps its child views in a holder stored as the view tag, along with the game name's
 * inflated margins. On every bind it rewrites each field, so a recycled row shows nothing from its
 * previous game. setGames swaps the list without notifying, so the caller must call
 * notifyDataSetChanged to redraw.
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

public class H5GameAdapter extends BaseAdapter {
	private Activity activity;
	/**
	 * Scratch value for the name built in getView, overwritten on each bind.
	 */
	private String displayName;
	/**
	 * Starts empty, so getCount returns 0 before setGames is called. setGames keeps the caller's
	 * list as it is, and a null list makes getCount throw.
	 */
	private List<AppInfo> games = new ArrayList<AppInfo>();

	public H5GameAdapter(Activity activity) {
		this.activity = activity;
	}
	public void setGames(List<AppInfo> games){
		this.games = games;
	}

	
	public int getCount() {
		return games.size();
	}

	public Object getItem(int position) {
		return games.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		H5GameViewHolder holder = null;
		
		if (view == null){
			holder = new H5GameViewHolder();
			view = LinearLayout.inflate(activity, R.layout.item_h5game, null);

			holder.icon = (ImageView) view.findViewById(R.id.icon);
			holder.gameName = (TextView) view.findViewById(R.id.game_name);
			holder.personNum = (TextView) view.findViewById(R.id.person_num);
			holder.server = (TextView) view.findViewById(R.id.server);
			holder.type = (TextView) view.findViewById(R.id.type);
			holder.firstPublish = (TextView) view.findViewById(R.id.first_publish);
			holder.newServerTime = (TextView) view.findViewById(R.id.new_server_time);
			holder.discount = (TextView) view.findViewById(R.id.discount);
			holder.start = (TextView) view.findViewById(R.id.start);
			holder.giftTag = (TextView) view.findViewById(R.id.tv_gift);
			holder.voucherTag = (TextView) view.findViewById(R.id.tv_voucher);
			holder.welfare = (TextView) view.findViewById(R.id.tv_welfare);
			// The margins are recorded only when the row is first inflated, before any bind
			// changes them. This lets the release-date branch restore them on a recycled row that
			// had the fixed 45/75 pixel margins applied.
			ViewGroup.MarginLayoutParams nameParams = (ViewGroup.MarginLayoutParams) holder.gameName.getLayoutParams();
			holder.nameMargins = new int[]{nameParams.leftMargin, nameParams.topMargin, nameParams.rightMargin, nameParams.bottomMargin};


			view.setTag(holder);
		}else {
			//不为null，直接复用convertView
			view = convertView;
			holder = (H5GameViewHolder) view.getTag();
		}

		AppInfo appInfo = games.get(position);
		ImageLoader2.loadRounded(activity, appInfo.iconurl,holder.icon,0);
		// The name loses its parenthetical part, then gets game_suffix appended as a
		// parenthetical, both through AppUtils2.
		displayName = AppUtils2.stripParenthetical(appInfo.name);
		displayName = AppUtils2.appendParenthetical(displayName,appInfo.game_suffix);

		holder.gameName.setText(displayName);
		// PlayNum is concatenated as it is, so a value of 120 shows 120人在玩.
		holder.personNum.setText(appInfo.PlayNum+"人在玩");
		holder.server.setText(appInfo.features);

		AppUtils2.resetTextView(holder.gameName);
		holder.type.setText(appInfo.game_type_name);
		// Category "1" reads 预约, any other 开始. A null category throws.
		if (appInfo.category.equals("1")){
			holder.start.setText("预约");
		}else{
			holder.start.setText("开始");
		}
		// The discount is compared by its string form. 10.0 hides the badge but keeps its space
		// (INVISIBLE), while 8.5 shows it as 8.5折. The text is set in both cases.
		if (("" + appInfo.continue_discount).equals("10.0")){
			holder.discount.setVisibility(View.INVISIBLE);
		}else{
			holder.discount.setVisibility(View.VISIBLE);
		}
		holder.discount.setText(appInfo.continue_discount+"折");
		//首发
		if ("".equals(appInfo.first_publish) || "null".equals(appInfo.first_publish)) {//无首发
			holder.firstPublish.setVisibility(View.GONE);
			// Only an empty string or the literal text null hides the date, and a null
			// first_publish goes to the date branch. Without a date, the name moves to fixed
			// margins of 45 pixels left and 75 pixels top.
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.gameName.getLayoutParams();
			layoutParams.setMargins(45, 75, 0, 0); // 左，上，右，下
			holder.gameName.setLayoutParams(layoutParams);
		}else{//有首发
			holder.firstPublish.setVisibility(View.VISIBLE);
			holder.firstPublish.setText(DateUtil.formatReleaseDate(appInfo.first_publish));
			ViewGroup.MarginLayoutParams nameParams = (ViewGroup.MarginLayoutParams) holder.gameName.getLayoutParams();
			nameParams.setMargins(holder.nameMargins[0], holder.nameMargins[1], holder.nameMargins[2], holder.nameMargins[3]);
			holder.gameName.setLayoutParams(nameParams);
		}
		//开服时间优先展示开服时间
		if (!TextUtils.isEmpty(appInfo.new_server_time)){
			String time = DateUtil.formatTimestampWithPattern(appInfo.new_server_time,"HH:mm");
			holder.newServerTime.setText(time+" 新服");
			holder.newServerTime.setVisibility(View.VISIBLE);

		}else if ( !TextUtils.isEmpty(appInfo.open_suit_law)){
			holder.newServerTime.setText(appInfo.open_suit_law);
			holder.newServerTime.setVisibility(View.VISIBLE);

		}else{
			holder.newServerTime.setText("");
			holder.newServerTime.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(appInfo.game_welfare)) {
			// Background 0 removes any drawable, so a recycled row that showed welfare loses the
			// badge.
			holder.welfare.setBackgroundResource(0);
			holder.welfare.setText("");
		}else{
			holder.welfare.setBackgroundResource(R.drawable.kaifu_btn);
			holder.welfare.setText(appInfo.game_welfare);
		}
		//福利标签
		if ("0".equals(appInfo.label)) {//没有福利
			// Each branch sets both the text and the background of both tags, so nothing stale
			// survives recycling. Any label other than 0, 1 or 2, null included, shows both gift
			// and voucher.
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
	 * Per-row cache of child views, kept as the row's tag. nameMargins holds the name's left, top,
	 * right and bottom margins as inflated.
	 */
	private class H5GameViewHolder{
		 ImageView icon;
		 TextView gameName;
		 TextView personNum;
		 TextView server;
		 TextView discount;
		 TextView type;
		 TextView firstPublish;
		 TextView newServerTime;
		 TextView start;
		 TextView giftTag;
		 TextView voucherTag;
		 TextView welfare;
		 int[] nameMargins;
	}

	
}
