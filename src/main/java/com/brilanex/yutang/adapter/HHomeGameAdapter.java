/*
 * Binds AppInfo records to HHomeGameHolder rows and forwards download status changes to them. Each
 * newly created row gets a holder that is remembered in holders. onAppInfoChanged hands the
 * changed AppInfo to every remembered holder, so rows can refresh without a full rebind of the
 * list.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.holder.HHomeGameHolder;
import com.brilanex.yutang.manager.AppInfoListener;
import com.brilanex.yutang.manager.DownloadManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class HHomeGameAdapter extends BaseAdapter implements AppInfoListener{
	private List<HHomeGameHolder> holders = new LinkedList<HHomeGameHolder>();
	private Activity activity;
	private List<AppInfo> appList = new ArrayList<AppInfo>();

	public HHomeGameAdapter(Activity activity) {
		this.activity = activity;
	}

	public int getCount() {
		return appList.size();
	}

	public Object getItem(int position) {
		return appList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		HHomeGameHolder holder;
		if (convertView == null){
			holder = new HHomeGameHolder();
			// A holder is added only when a new row is created; reused rows keep their existing
			// holder.
			holders.add(holder);
		}else {
			// The cast needs the view returned by holder.getView to carry that holder as its tag.
			holder = (HHomeGameHolder) convertView.getTag();
		}
		holder.bind(appList.get(position), position, activity);
		return holder.getView();
	}

	@Override
	public void onAppInfoChanged(DownloadManager downloadManager, AppInfo appInfo) {
		// The adapter does no matching here; every holder receives the info.
		ListIterator<HHomeGameHolder> iterator = holders.listIterator();
		while (iterator.hasNext()) {
			HHomeGameHolder holder = iterator.next();
			holder.refreshStatus(appInfo);
		}
	}

	/**
	 * Replacing the list notifies at once, so the list view rebinds its rows.
	 */
	public void setAppList(List<AppInfo> appList) {
		this.appList = appList;
		notifyDataSetChanged();
	}

	public List<AppInfo> getAppList() {
		return appList;
	}

}
