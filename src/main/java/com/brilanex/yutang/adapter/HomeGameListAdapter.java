/*
 * Shows games in HomeGameHolder rows and keeps every holder it creates, so download-status
 * callbacks can be forwarded to all of them. setApps swaps the data and redraws, and getApps
 * returns the list shown. register and unregister add and remove the adapter as a DownloadManager
 * observer. releaseHolders calls startDownload on each stored holder.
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

public class HomeGameListAdapter extends BaseAdapter implements AppInfoListener {
    private Activity activity;
    private List<HomeGameHolder> holders = new LinkedList<>();
    private List<AppInfo> apps = new ArrayList<>();

    public HomeGameListAdapter(Activity activity) {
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
            // Only newly created holders are added, and reused rows return an existing holder from
            // the view tag.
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

    public void setApps(List<AppInfo> apps) {
        this.apps = apps;
        notifyDataSetChanged();
    }

    public List<AppInfo> getApps() {
        return apps;
    }

    /**
     * 注册监听器
     */
    public void register() {
        DownloadManager.getInstance().addObserver(this);
    }

    /**
     * 取消监听器
     */
    public void unregister() {
        DownloadManager.getInstance().removeObserver(this);
    }

    /**
     * Walks every holder created so far and calls startDownload on each one, whether or not it is
     * on screen.
     */
    public void releaseHolders() {
        ListIterator<HomeGameHolder> holderIterator = holders.listIterator();
        while (holderIterator.hasNext()) {
            HomeGameHolder holder = holderIterator.next();
            holder.startDownload();
        }
    }
}
