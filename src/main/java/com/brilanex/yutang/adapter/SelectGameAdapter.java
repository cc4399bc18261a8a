/*
 * Lists the games inside a XiaoHaoSellGame response, showing each game's name and icon in an
 * item_select_game row. Count, items and binding all read sellGame.getData() on each call, so
 * changes to that list appear on the next redraw.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brilanex.bean.XiaoHaoSellGame;
import com.brilanex.yutang.R;

public class SelectGameAdapter extends BaseAdapter {
    private Activity activity;
    private XiaoHaoSellGame sellGame;

    public SelectGameAdapter(Activity a, XiaoHaoSellGame sellGame) {
        activity = a;
        this.sellGame = sellGame;
    }

    @Override
    public int getCount() {
        // sellGame and its data list must be non-null whenever the list asks for a count.
        return sellGame.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return sellGame.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectGameViewHolder holder;
        View view;
        if (convertView == null) {
            //不重用布局情况
            holder = new SelectGameViewHolder();
            // Inflated without a parent; the two views are cached in the tag holder for recycled
            // rows.
            view = LinearLayout.inflate(activity, R.layout.item_select_game, null);
            holder.nameView = (TextView) view.findViewById(R.id.gamename);
            holder.iconView = (ImageView) view.findViewById(R.id.icon);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (SelectGameViewHolder) view.getTag();
        }

        holder.nameView.setText(sellGame.getData().get(position).getGame_name());
        // Glide.with(activity) ties the load to the activity's lifecycle, and loading into a
        // reused ImageView replaces any earlier request for that view.
        Glide.with(activity).load(sellGame.getData().get(position).getIcon()).into(holder.iconView);
        return view;
    }

    private class SelectGameViewHolder {
        TextView nameView;
        ImageView iconView;
    }
}
