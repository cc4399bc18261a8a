/*
 * Binds a list of AppInfo game records into rows inflated from item_shouyougame. Each row's views
 * are cached in a holder that is stored as the view tag, so recycled rows skip the findViewById
 * lookups. Each getView call rewrites every bound field from the item at that position, including
 * visibility and the name's margins, because a recycled row still carries the previous item's
 * state.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ImageLoader2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.weldatra.paysdk.common.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class AppGameAdapter extends BaseAdapter {
    private Activity activity;

    /**
     * Backing list for getCount, getItem and getView; adapter positions index straight into it.
     */
    private List<AppInfo> games = new ArrayList<>();
    /**
     * Holds the most recently composed display name and is overwritten on every getView call, so
     * it only reflects the last bound row.
     */
    private String name;
    private int listMode;

    public AppGameAdapter(Activity a, int listMode) {
        activity = a;
        this.listMode = listMode;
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
        AppViewHolder holder;
        View view;
        if (convertView == null) {
            //不重用布局情况
            holder = new AppViewHolder();
            // Inflated without a parent; the holder fields below are filled once per new row and
            // reused for every later binding of it.
            view = LinearLayout.inflate(activity, R.layout.item_shouyougame, null);

            holder.icon = (ImageView) view.findViewById(R.id.icon);
            holder.nameView = (TextView) view.findViewById(R.id.game_name);
            holder.sizeView = (TextView) view.findViewById(R.id.size);
            holder.typeView = (TextView) view.findViewById(R.id.type);
            holder.introView = (TextView) view.findViewById(R.id.introduction);
            holder.startView = (TextView) view.findViewById(R.id.start);
            holder.firstPublishView = (TextView) view.findViewById(R.id.first_publish);
            holder.discountView = (TextView) view.findViewById(R.id.discount);
            // The layout's original name margins are captured once per inflated row, so a row with
            // a release date can restore them after an earlier binding without one moved the name.
            ViewGroup.MarginLayoutParams nameParams = (ViewGroup.MarginLayoutParams) holder.nameView.getLayoutParams();
            holder.nameMargins = new int[]{nameParams.leftMargin, nameParams.topMargin, nameParams.rightMargin, nameParams.bottomMargin};

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (AppViewHolder) view.getTag();
        }
        AppInfo info = games.get(position);
        // The icon path is appended to a fixed host prefix before loading, with 0 passed as the
        // last argument to loadRounded.
        ImageLoader2.loadRounded(activity, "http://games.example" + info.iconurl, holder.icon, 0);
        // Display name: any parenthetical is stripped from info.name, then game_suffix is appended
        // as a parenthetical.
        name = AppUtils2.appendParenthetical(AppUtils2.stripParenthetical(info.name), info.game_suffix);
        holder.nameView.setText(name);
        holder.typeView.setText(info.game_type_name);
        holder.introView.setText(info.features);
        // The discount is compared by its string form, so only a value that prints exactly as 10.0
        // hides the badge; INVISIBLE keeps the badge's layout space, unlike GONE.
        if (("" +info.continue_discount).equals("10.0")){
            holder.discountView.setVisibility(View.INVISIBLE);
        } else {
            holder.discountView.setVisibility(View.VISIBLE);
        }
        // The text is set even when the badge is hidden, so the badge is already current if a
        // later binding shows it.
        holder.discountView.setText(info.continue_discount +"折");//折扣
        // A non-empty tag shows the player count and the start label, while an empty tag shows the
        // size and the download label; the literal is the receiver, so a null tag takes the first
        // branch.
        if (!"".equals(info.tag)) {
            holder.sizeView.setText(info.PlayNum + "人在玩");
            holder.startView.setText("开始");//开始
        } else {
            holder.sizeView.setText(info.size);
            holder.startView.setText("下载");//下载
        }
        // This runs after the tag branch, so category 1 overrides either label with the reserve
        // label.
        if (info.category.equals("1")) {
            holder.startView.setText("预约");//预约
        }
        // Both the empty string and the literal text null count as no release date.
        if(!"".equals(info.first_publish) && !"null".equals(info.first_publish)){
            holder.firstPublishView.setVisibility(View.VISIBLE);
            holder.firstPublishView.setText(DateUtil.formatReleaseDate(info.first_publish));//首发
            // Restores the margins saved at inflation, undoing the fixed margins an earlier
            // binding may have set on this recycled row.
            ViewGroup.MarginLayoutParams nameParams = (ViewGroup.MarginLayoutParams) holder.nameView.getLayoutParams();
            nameParams.setMargins(holder.nameMargins[0], holder.nameMargins[1], holder.nameMargins[2], holder.nameMargins[3]);
            holder.nameView.setLayoutParams(nameParams);
        }else{
            holder.firstPublishView.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.nameView.getLayoutParams();
            // Without a release date the name gets the fixed margins 45, 75, 0, 0, in the pixels
            // that setMargins takes.
            layoutParams.setMargins(45,75,0,0);
            holder.nameView.setLayoutParams(layoutParams);
        }
        return view;
    }

    private class AppViewHolder {
        ImageView icon;
        TextView nameView;
        TextView sizeView;
        TextView typeView;
        TextView introView;
        TextView startView;
        TextView firstPublishView;
        TextView discountView;
        int[] nameMargins;
    }
}
