/*
 * Shows AppInfo rows through StartJJkfHolder and keeps every holder it creates so it can push
 * updates to them. While the adapter is registered with the DownloadManager singleton, each change
 * notice goes to all holders through refreshIfSameApp. Loading a new list redraws and then calls
 * installApp on every remembered holder. register and unregister attach and detach the observer.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.holder.StartJJkfHolder;
import com.brilanex.yutang.manager.AppInfoListener;
import com.brilanex.yutang.manager.DownloadManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class StartJjkfAdapter extends BaseAdapter implements AppInfoListener {
    /**
     * Grows by one for each newly created row view and is never trimmed, so it holds every holder
     * made so far.
     */
    private List<StartJJkfHolder> holders=new LinkedList<>();

    public List<AppInfo> appInfos=new ArrayList<>();

    private final Activity activity;
    public StartJjkfAdapter(Activity activity){
        this.activity=activity;
    }
    @Override
    public int getCount() {
        return appInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return appInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StartJJkfHolder holder=null;
        if (convertView==null){
            holder = new StartJJkfHolder();
            holders.add(holder);
        }else {
            holder= (StartJJkfHolder) convertView.getTag();
        }
        holder.bind(appInfos.get(position),position,activity);
        return holder.getView();
    }

    /**
     * On the first load, before any row has been created, holders is empty and refreshHolders does
     * nothing.
     */
    public void setAppInfos(List<AppInfo> appInfos) {
        this.appInfos = appInfos;
        this.notifyDataSetChanged();
        refreshHolders();
    }

    @Override
    public void onAppInfoChanged(DownloadManager manager, AppInfo appInfo) {
        for (ListIterator<StartJJkfHolder> it=holders.listIterator();it.hasNext();){
            StartJJkfHolder holder=   it.next();
            holder.refreshIfSameApp(appInfo);
        }
    }

    public void register(){
        DownloadManager.getInstance().addObserver(this);
    }

    public void unregister(){
        DownloadManager.getInstance().removeObserver(this);
    }

    /**
     * Calls installApp on each remembered holder in creation order.
     */
    public void refreshHolders(){
        for (ListIterator<StartJJkfHolder> it=holders.listIterator();it.hasNext();){
            StartJJkfHolder holder=   it.next();
            holder.installApp();
        }
    }
}
