/*
 * Lists servers in item_select_xiaohao rows, where each server is a list of strings whose first
 * element becomes the row text. The list passed in is held by reference and logged in full on
 * construction, and its size is logged on every getCount call.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.yutang.R;
import com.weldatra.paysdk.common.Logger;

import java.util.ArrayList;
import java.util.List;

public class SelectSellServerAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Each inner list needs at least one element, since getView reads index 0.
     */
    private List<List<String>> servers = new ArrayList<>();

    public SelectSellServerAdapter(Activity a, List<List<String>> s) {
        activity = a;
        servers = s;
        // Logs the whole nested list through toString, so a null list throws here.
        Logger.log("SelectSellServerAdapter", "SelectSellServerAdapter: " + servers.toString());
    }

    @Override
    public int getCount() {
        // Logs the size on every call, and the list view queries the count repeatedly during
        // layout.
        Logger.log("SelectSellServerAdapter", "getView: " + servers.size());
        return servers.size();
    }

    @Override
    public Object getItem(int position) {
        return servers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ServerViewHolder holder;
        View view;
        if (convertView == null) {
            //不重用布局情况
            holder = new ServerViewHolder();
            view = LinearLayout.inflate(activity, R.layout.item_select_xiaohao, null);
            holder.nameView = (TextView) view.findViewById(R.id.xiaohao_name);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ServerViewHolder) view.getTag();
        }

        // Only the first string of each server entry is displayed; the remaining elements are
        // ignored here.
        holder.nameView.setText(servers.get(position).get(0));
        return view;
    }

    private class ServerViewHolder {
        TextView nameView;
    }
}
