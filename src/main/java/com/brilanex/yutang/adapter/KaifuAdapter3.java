/*
 * Builds rows for a list of Kaifu entries. Each row shows an icon, the game name with its suffix,
 * a time marked as today, a server name and two fixed labels. setKaifus replaces the list without
 * notifying the list view, so new data appears only once the list redraws.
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
import com.brilanex.bean.Kaifu;
import com.brilanex.yutang.R;

import java.util.ArrayList;
import java.util.List;

public class KaifuAdapter3 extends BaseAdapter {
    private Activity activity;
    /**
     * Scratch value overwritten for every row; it holds the name of the last row bound.
     */
    private String gameName;
    private List<Kaifu> kaifus = new ArrayList<>();

    public void setKaifus(List<Kaifu> kaifus) {
        this.kaifus = kaifus;
    }

    @Override
    public int getCount() {
        return kaifus.size();
    }

    @Override
    public Object getItem(int position) {
        return kaifus.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KaifuViewHolder holder = null;
        if (convertView == null) {
            holder = new KaifuViewHolder();
            // Inflated without a parent, so the layout root's own layout parameters are ignored.
            convertView = LinearLayout.inflate(activity, R.layout.holder_kaifu, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.img);
            holder.gameNameView = (TextView) convertView.findViewById(R.id.game_name);
            holder.interval = (TextView) convertView.findViewById(R.id.interval);
            holder.server = (TextView) convertView.findViewById(R.id.qufu);
            holder.startGame = (TextView) convertView.findViewById(R.id.start_game);
            holder.personNum = (TextView) convertView.findViewById(R.id.person_num);
            convertView.setTag(holder);
        } else {
            holder = (KaifuViewHolder) convertView.getTag();
        }
        Kaifu kaifu = kaifus.get(position);
        ImageLoader2.loadRounded(activity, kaifu.gico, holder.icon, 0);
        // The raw gname goes through stripParenthetical, and the result goes through
        // appendParenthetical with game_suffix.
        gameName = AppUtils2.appendParenthetical(AppUtils2.stripParenthetical(kaifu.gname),
                kaifu.game_suffix);
        holder.gameNameView.setText(gameName);
        // Puts "今日-" in front of the time formatted by AppUtils2.formatHourMinute, whatever day
        // the entry's time actually falls on.
        holder.interval.setText("今日-" + AppUtils2.formatHourMinute(kaifu.time));
        holder.server.setText(kaifu.qufu);
        // Both labels are fixed strings, the same on every row.
        holder.startGame.setText("下载");
        holder.personNum.setText("安卓手游");
        return convertView;
    }

    /**
     * The activity is used both to inflate rows and to load icons.
     */
    public KaifuAdapter3(Activity activity) {
        this.activity = activity;
    }

    private class KaifuViewHolder {
        ImageView icon;
        TextView gameNameView;
        TextView interval;
        TextView server;
        TextView startGame;
        TextView personNum;
    }
}
