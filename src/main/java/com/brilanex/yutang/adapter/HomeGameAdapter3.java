/*
 * Lists games through HomeGameHolder rows and relays download-status changes to them. Every holder
 * the adapter creates is kept in holders. When onAppInfoChanged receives an AppInfo change, each
 * stored holder is asked to refresh for that app. register and unregister attach the adapter to,
 * and detach it from, the DownloadManager singleton.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.holder.HomeGameHolder;
import com.brilanex.yutang.manager.AppInfoListener;
import com.brilanex.yutang.manager.DownloadManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class HomeGameAdapter3 extends BaseAdapter implements AppInfoListener {
    private Activity activity;
    private List<AppInfo> apps = new ArrayList<>();
    private List<HomeGameHolder> holders = new LinkedList<>();

    public HomeGameAdapter3(Activity activity) {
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
    public View getView(int pos, View convertView, ViewGroup viewGroup) {
        HomeGameHolder homeGameHolder;
        if (convertView == null) {
            homeGameHolder = new HomeGameHolder();
            // The holder is recorded so later status updates can reach every row built so far, and
            // recycled rows are not added again.
            holders.add(homeGameHolder);
        } else {
            homeGameHolder = (HomeGameHolder) convertView.getTag();
        }
        homeGameHolder.bind(apps.get(pos), pos, activity);
        return homeGameHolder.getView();
    }

    @Override
    public void onAppInfoChanged(DownloadManager dm, AppInfo appInfo) {
        ListIterator<HomeGameHolder> holderIterator = holders.listIterator();
        while (holderIterator.hasNext()) {
            HomeGameHolder holder = holderIterator.next();
            holder.refreshStatus(appInfo);
        }
    }

    /**
     * 注册监听器
     */
    public void register() {
        // Must be called for onAppInfoChanged to receive download updates, and should be paired
        // with unregister.
        DownloadManager.getInstance().addObserver(this);
    }

    /**
     * 取消监听器
     */
    public void unregister() {
        DownloadManager.getInstance().removeObserver(this);
    }

    public void setApps(List<AppInfo> apps) {
        // Replaces the list and redraws, while the holders already created stay in holders.
        this.apps = apps;
        notifyDataSetChanged();
    }
}
