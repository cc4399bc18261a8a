/*
 * Binds recommended AppInfo games into item_shouyougame rows. Each row shows an icon, composed
 * name, type and features, a discount badge, size or player count, an action label and a release
 * date. It also shows new-server or server-opening text, a welfare tag and gift and voucher tags.
 * Views are cached in a RecommendViewHolder stored as the row tag, together with the layout's
 * original name margins and new-server visibility, so every binding can restore them on recycled
 * rows. setGames replaces the list without calling notifyDataSetChanged.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.util.Log;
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

public class RecommendGameAdapter extends BaseAdapter {
    private Activity activity;

    private List<AppInfo> games = new ArrayList<>();
    /**
     * Holds the most recently composed name and is overwritten on every getView call.
     */
    private String gameName;

    public RecommendGameAdapter(Activity a) {
        activity = a;
    }

    /**
     * Keeps the caller's list by reference and does not notify the view of the change.
     */
    public void setGames(List<AppInfo> games) {
        this.games = games;
    }

    @Override
    public int getCount() {
        return games.size();
    }

    @Override
    public Object getItem(int position) {
        return games.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecommendViewHolder holder;
        View view;
        if (convertView == null) {
            //不重用布局情况
            holder = new RecommendViewHolder();
            view = LinearLayout.inflate(activity, R.layout.item_shouyougame, null);

            holder.icon = (ImageView) view.findViewById(R.id.icon);
            holder.nameView = (TextView) view.findViewById(R.id.game_name);
            holder.sizeView = (TextView) view.findViewById(R.id.size);
            holder.typeView = (TextView) view.findViewById(R.id.type);
            holder.introView = (TextView) view.findViewById(R.id.introduction);
            holder.startView = (TextView) view.findViewById(R.id.start);
            holder.firstPublishView = (TextView) view.findViewById(R.id.first_publish);
            holder.newServerTimeView = (TextView) view.findViewById(R.id.new_server_time);
            holder.discountView = (TextView) view.findViewById(R.id.discount);
            holder.giftView = (TextView) view.findViewById(R.id.tv_gift);
            holder.voucherView = (TextView) view.findViewById(R.id.tv_voucher);
            holder.welfareView = (TextView) view.findViewById(R.id.tv_welfare);
            // Remembers the layout's default visibility for the new-server text, restored when a
            // game has neither a new-server time nor server-opening text.
            holder.newServerTimeVisibility = holder.newServerTimeView.getVisibility();
            // The original name margins are saved once per inflated row for restoration when a
            // release date is shown.
            ViewGroup.MarginLayoutParams nameParams = (ViewGroup.MarginLayoutParams) holder.nameView.getLayoutParams();
            holder.nameMargins = new int[]{nameParams.leftMargin, nameParams.topMargin, nameParams.rightMargin, nameParams.bottomMargin};

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (RecommendViewHolder) view.getTag();
        }
        AppInfo info = games.get(position);
        // Rewrites http: to https: before loading; replace changes every occurrence of http: in
        // the string, not only the scheme.
        ImageLoader2.loadRounded(activity, info.iconurl.replace("http:", "https:"), holder.icon, 0);

        // Debug log of the suffix that is appended to the name on the next line.
        Log.d("RecommendGameAdapter", "getView: " + info.game_suffix);
        // Display name: any parenthetical is stripped from info.name, then game_suffix is appended
        // as a parenthetical.
        gameName = AppUtils2.appendParenthetical(AppUtils2.stripParenthetical(info.name), info.game_suffix);
        holder.nameView.setText(gameName);
        holder.typeView.setText(info.game_type_name);
        holder.introView.setText(info.features);

        // Only a discount whose string form is exactly 10.0 hides the badge; INVISIBLE keeps its
        // space in the layout.
        if (("" + info.continue_discount).equals("10.0")) {
            holder.discountView.setVisibility(View.INVISIBLE);
        } else {
            holder.discountView.setVisibility(View.VISIBLE);
        }
        holder.discountView.setText(info.continue_discount + "折");//折扣
        // game_type 2 shows the player count and the start label, and any other type shows the
        // size and the download label.
        if (info.game_type == 2) {
            holder.sizeView.setText(info.PlayNum + "人在玩");
            holder.startView.setText("开始");//开始
        } else {
            holder.sizeView.setText(info.size);
            holder.startView.setText("下载");//下载
        }
        // Checked after the type branch so that category 1 overrides either label with the reserve
        // label.
        if (info.category.equals("1")) {
            holder.startView.setText("预约");//预约
        }
        // The empty string and the literal text null both count as no release date.
        if (!"".equals(info.first_publish) && !"null".equals(info.first_publish)) {
            holder.firstPublishView.setVisibility(View.VISIBLE);
            holder.firstPublishView.setText(DateUtil.formatReleaseDate(info.first_publish));//首发
            // Restores the saved margins in case an earlier binding of this recycled row applied
            // the fixed ones.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.nameView.getLayoutParams();
            layoutParams.setMargins(holder.nameMargins[0], holder.nameMargins[1], holder.nameMargins[2], holder.nameMargins[3]);
            holder.nameView.setLayoutParams(layoutParams);
        } else {
            holder.firstPublishView.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.nameView.getLayoutParams();
            // Without a release date the name gets the fixed margins 45, 75, 0, 0.
            layoutParams.setMargins(45, 75, 0, 0);
            holder.nameView.setLayoutParams(layoutParams);
        }

        // A new-server time takes precedence over open_suit_law and is formatted with the pattern
        // HH:mm, followed by the new-server label.
        if (!TextUtils.isEmpty(info.new_server_time)) {
            holder.newServerTimeView.setText(DateUtil.formatTimestampWithPattern(info.new_server_time, "HH:mm") + " 新服");
            holder.newServerTimeView.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(info.open_suit_law)) {
            holder.newServerTimeView.setText(info.open_suit_law);
            holder.newServerTimeView.setVisibility(View.VISIBLE);
        } else {
            // Clears the text and returns the visibility to the layout default captured at
            // inflation.
            holder.newServerTimeView.setText("");
            holder.newServerTimeView.setVisibility(holder.newServerTimeVisibility);
        }

        //游戏福利无数据不显示
        if (TextUtils.isEmpty(info.game_welfare)) {
            // Resource id 0 removes the background, so an empty welfare value leaves neither text
            // nor badge.
            holder.welfareView.setBackgroundResource(0);
            holder.welfareView.setText("");
        } else {
            holder.welfareView.setBackgroundResource(R.drawable.kaifu_btn);
            holder.welfareView.setText(info.game_welfare);
        }
        //礼包/代金卷显示
        if ("0".equals(info.label)) {
            holder.giftView.setText("");
            holder.giftView.setBackgroundResource(0);

            holder.voucherView.setText("");
            holder.voucherView.setBackgroundResource(0);
        } else if ("1".equals(info.label)) {
            holder.giftView.setText("礼包");
            holder.giftView.setBackgroundResource(R.drawable.kaifu_btn);

            holder.voucherView.setText("");
            holder.voucherView.setBackgroundResource(0);
        } else if ("2".equals(info.label)) {
            holder.giftView.setText("");
            holder.giftView.setBackgroundResource(0);

            holder.voucherView.setText("代金券");
            holder.voucherView.setBackgroundResource(R.drawable.kaifu_btn);
        } else {
            holder.giftView.setText("礼包");
            holder.voucherView.setText("代金券");
            holder.giftView.setBackgroundResource(R.drawable.kaifu_btn);
            holder.voucherView.setBackgroundResource(R.drawable.kaifu_btn);
        }
        return view;
    }

    private class RecommendViewHolder {
        ImageView icon;
        TextView nameView;
        TextView sizeView;
        TextView typeView;
        TextView introView;
        TextView startView;
        TextView firstPublishView;
        TextView discountView;//折扣
        TextView newServerTimeView;
        TextView giftView;
        TextView voucherView;
        TextView welfareView;
        /**
         * The visibility that item_shouyougame gives the new-server view, read before any binding
         * changes it.
         */
        int newServerTimeVisibility;
        int[] nameMargins;
    }
}
