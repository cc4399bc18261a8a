/*
 * Lists SreachBean entries by name in item_sellgame rows. Each row has a delete control that
 * removes its entry from the xUtils database returned by DbHelper, then from the in-memory list,
 * and then redraws. The list is the caller's own object, so deletions change it for the caller
 * too.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.bean.SreachBean;
import com.brilanex.Tools.DbHelper;
import com.brilanex.yutang.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class SellGameAdapter extends BaseAdapter {
    private Activity activity;
    private List<SreachBean> games = new ArrayList<>();
    private DbManager db;

    public SellGameAdapter(Activity a, List<SreachBean> games) {
        this.games = games;
        activity = a;
        // db is still null in a new object at this point, so DbHelper.getDb() is called once per
        // adapter.
        if (db == null) {
            db = DbHelper.getDb();
        }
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
        SellViewHolder holder;
        View view;
        if (convertView == null) {
            //不重用布局情况
            holder = new SellViewHolder();
            view = LinearLayout.inflate(activity, R.layout.item_sellgame, null);
            holder.gameNameView = (TextView) view.findViewById(R.id.gamename);
            holder.deleteView = (TextView) view.findViewById(R.id.delete);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (SellViewHolder) view.getTag();
        }

        holder.gameNameView.setText(games.get(position).name);
        // A new listener is set on every binding, replacing the one from the row's previous item,
        // so a click acts on the position this row was last bound to.
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The database delete runs first; if it throws DbException, the entry stays in
                    // the list and the view is not refreshed.
                    db.delete(games.get(position));
                    games.remove(position);
                    // Redraws so later rows shift up and every remaining row is rebound with a
                    // listener for its new position.
                    notifyDataSetChanged();
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        });
        return view;
    }

    private class SellViewHolder {
        TextView gameNameView;
        TextView deleteView;
    }
}
