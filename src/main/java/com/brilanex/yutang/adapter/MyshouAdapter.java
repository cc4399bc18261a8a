/*
 * Shows the user's collected games. appList sets the row count, and each row is a MyshouHolder
 * bound to the AppInfo at its position. getAppList hands out the live list so callers can read it.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.holder.MyshouHolder;

import java.util.ArrayList;
import java.util.List;

public class MyshouAdapter extends BaseAdapter {

    public MyshouAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return appList.size();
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

        MyshouHolder holder = null;
        if (convertView == null) {
            holder = new MyshouHolder();
        } else {
            // Works only if recycled rows hold their MyshouHolder as the tag.
            holder = (MyshouHolder) convertView.getTag();
        }
        holder.bind(appList.get(position), position, activity);
        return holder.getView();
    }

    public List<AppInfo> getAppList() {
        // Returns the list itself, not a copy, so edits only show after setAppList or a change
        // notice.
        return appList;
    }

    public void setAppList(List<AppInfo> appList) {
        this.appList = appList;
        notifyDataSetChanged();
    }

    private final Activity activity;
    public List<AppInfo> appList = new ArrayList<AppInfo>();

}
