/*
 * Shows discounted apps, with each row built and filled by a DiscountHolder from the AppInfo at
 * that position. getItem returns that AppInfo and getItemId returns the position. setApps replaces
 * the list and redraws, and getApps returns the list currently shown.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.holder.DiscountHolder;

import java.util.ArrayList;
import java.util.List;

public class DiscountAdapter extends BaseAdapter {
    private Activity activity;
    private List<AppInfo> apps = new ArrayList<>();

    public DiscountAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int i) {
        return apps.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        DiscountHolder holder;
        if (convertView == null) {
            holder = new DiscountHolder();
        } else {
            // A recycled row hands back its holder through the view tag, so the holder is rebound
            // rather than rebuilt.
            holder = (DiscountHolder) convertView.getTag();
        }
        holder.bind(apps.get(i), i, activity);
        return holder.getView();
    }

    public void setApps(List<AppInfo> apps) {
        this.apps = apps;
        notifyDataSetChanged();
    }

    public List<AppInfo> getApps() {
        return apps;
    }
}
