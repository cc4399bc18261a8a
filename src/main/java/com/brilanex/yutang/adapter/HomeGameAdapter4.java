/*
 * Binds AppInfo records to HomeGameHolder rows and keeps every holder it creates, so changes can
 * be pushed to all of them. register and unregister add and remove this adapter as an observer on
 * the shared DownloadManager instance. onAppInfoChanged passes each change to every kept holder,
 * and refreshHolders calls startDownload on each one.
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

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class HomeGameAdapter4 extends BaseAdapter implements AppInfoListener{
	private List<HomeGameHolder> holders = new LinkedList<HomeGameHolder>();
	private List<AppInfo> appList;
	private Activity activity;
	/**
	 * Compared with 2 in getCount, so a null listType throws there.
	 */
	private String listType;


	public HomeGameAdapter4(Activity activity, String listType) {
		this.activity = activity;
		this.listType = listType;
	}
	/**
	 * Does not notify; the caller must trigger the redraw.
	 */
	public void setAppList(List<AppInfo> appList) {
		this.appList = appList;
	}

	
	public int getCount() {
		// Both listType branches return 0 for a null list and the list size otherwise, so 6 apps
		// give 6 rows.
		if (listType.equals("2")){
			if (appList == null) {
				return 0;
			}else{
				return appList.size();
			}
		}else{
			if (appList == null) {
				return 0;
			}else if(appList.size() >4) {
				return appList.size();
			}else{
				return appList.size();
			}
		}
	}

	public Object getItem(int position) {
		return appList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		HomeGameHolder holder;
		if (convertView == null){
			holder = new HomeGameHolder();
			holders.add(holder);
		}else {
			holder = (HomeGameHolder) convertView.getTag();
		}
		holder.bind(appList.get(position), position, activity);
		return holder.getView();
	}

	@Override
	public void onAppInfoChanged(DownloadManager manager, AppInfo info) {
		ListIterator<HomeGameHolder> iterator = holders.listIterator();
		while (iterator.hasNext()) {
			HomeGameHolder holder = iterator.next();
			holder.refreshStatus(info);
		}
	}

	public void register(){
		DownloadManager.getInstance().addObserver(this);
	}

	public void unregister(){
		DownloadManager.getInstance().removeObserver(this);
	}

	/**
	 * Reaches every holder created so far, not only the ones bound to visible positions.
	 */
	public void refreshHolders(){
		ListIterator<HomeGameHolder> iterator = holders.listIterator();
		while (iterator.hasNext()) {
			HomeGameHolder holder = iterator.next();
			holder.startDownload();
		}
	}
	
}
