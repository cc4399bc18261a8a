/*
 * Shows AppInfo rows through HomeGameHolder and relays download-state changes to them. Every
 * holder created for a fresh row is remembered. While the adapter is registered with the
 * DownloadManager singleton, each change notice is passed to all remembered holders through
 * refreshStatus. register and unregister attach and detach that observer and are meant to be
 * called in pairs.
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

public class HomeGameAdapter2 extends BaseAdapter implements AppInfoListener{

    /**
     * Grows by one for each newly created row view and is never trimmed; its order is creation
     * order, not row position.
     */
    private List<HomeGameHolder> holders =new LinkedList<>();
    private List<AppInfo> appInfos=new ArrayList<>();
    private final Activity activity;
    public HomeGameAdapter2(Activity activity) {
        this.activity = activity;
    }
    @Override
    public int getCount() {
        return appInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return holders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeGameHolder holder;

        if (convertView==null){
            holder=new HomeGameHolder();
            holders.add(holder);
        }else {
            holder= (HomeGameHolder) convertView.getTag();
        }

        holder.bind(appInfos.get(position),  position, activity);

        return holder.getView();
    }

    public void setAppInfos(List<AppInfo> appInfos) {
        this.appInfos = appInfos;
        this.notifyDataSetChanged();
    }


    public List<AppInfo>  getAppInfos(){
        return appInfos;
    }

    @Override
    public void onAppInfoChanged(DownloadManager manager, AppInfo appInfo) {
        // Every remembered holder gets the changed AppInfo, including holders whose view is now
        // bound to a different game.
        for (ListIterator<HomeGameHolder> it=holders.listIterator();it.hasNext();){
            HomeGameHolder holder=   it.next();
            holder.refreshStatus(appInfo);

        }
    }
    public void register(){
        DownloadManager.getInstance().addObserver(this);
    }

    public void unregister(){
        DownloadManager.getInstance().removeObserver(this);
    }

}
