/*
 * Lists invite records, binding each MyYaoqingBean to a MyYaoqingHolder for its row. Unlike
 * several of the other adapters, getItem and getItemId return the real item and its position.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.MyYaoqingBean;
import com.brilanex.yutang.holder.MyYaoqingHolder;

import java.util.ArrayList;
import java.util.List;

public class InviteAdapter extends BaseAdapter {

	private final Activity activity;
	 public List<MyYaoqingBean> inviteList = new ArrayList<MyYaoqingBean>();
	
	public InviteAdapter(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return inviteList.size();
	}

	@Override
	public Object getItem(int position) {
		return inviteList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyYaoqingHolder holder = null;
		if (convertView == null) {
			holder = new MyYaoqingHolder();
		} else {
			// A reused row's tag must be a MyYaoqingHolder.
			holder = (MyYaoqingHolder) convertView.getTag();
		}
		
		holder.bind(inviteList.get(position), position, activity);
		return holder.getView();
	}
	
	public void setInviteList(List<MyYaoqingBean> inviteList) {
		// Swapping the list reference and notifying makes the view ask getCount again and redraw.
		this.inviteList = inviteList;
		notifyDataSetChanged();
	}
}
