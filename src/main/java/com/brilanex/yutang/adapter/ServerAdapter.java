/*
 * Shows game server entries, delegating each row to a GameDetQufuHolder that receives the
 * StartFuBean, its position and the activity and supplies the row view. setServers swaps the
 * public serverList and redraws. Recycled rows reuse their holder from the view tag.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.StartFuBean;
import com.brilanex.yutang.holder.GameDetQufuHolder;

import java.util.ArrayList;
import java.util.List;

public class ServerAdapter extends BaseAdapter {
    private final Activity activity;
    public List<StartFuBean> serverList = new ArrayList<>();

    public ServerAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return serverList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GameDetQufuHolder holder;
        if (convertView == null) {
            holder = new GameDetQufuHolder();
        } else {
            holder = (GameDetQufuHolder) convertView.getTag();
        }
        holder.bind(serverList.get(position), position, activity);
        return holder.getView();
    }

    /**
     * Stores the list object itself and calls notifyDataSetChanged, whereas assigning serverList
     * directly skips the redraw.
     */
    public void setServers(List<StartFuBean> serverList) {
        this.serverList = serverList;
        notifyDataSetChanged();
    }
}
