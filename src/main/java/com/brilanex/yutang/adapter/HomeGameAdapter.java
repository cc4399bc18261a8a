/*
 * Backs a list of home screen games. appList sets the row count, and each row is a HomeGameHolder
 * bound to the AppInfo at that position together with the activity. The holder is new for a new
 * row or reused from a recycled row's tag.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.holder.HomeGameHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeGameAdapter extends BaseAdapter {

    public HomeGameAdapter(Activity activity) {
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
        HomeGameHolder holder = null;
        if (convertView == null) {
            holder = new HomeGameHolder();
        } else {
            // Relies on every recycled row holding its HomeGameHolder as its tag.
            holder = (HomeGameHolder) convertView.getTag();
        }
        holder.bind(appList.get(position), position, activity);
        return holder.getView();
    }

    public void setAppList(List<AppInfo> appList) {
        // The adapter keeps the given list by reference and redraws at once.
        this.appList = appList;
        notifyDataSetChanged();
    }

    private final Activity activity;
    public List<AppInfo> appList = new ArrayList<AppInfo>();

}
