/*
 * Lists the user's comments. Each PinglunBean in commentList is bound to a MyPinglunHolder, which
 * is new for a new row or taken from the recycled row's tag.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.PinglunBean;
import com.brilanex.yutang.holder.MyPinglunHolder;

import java.util.ArrayList;
import java.util.List;

public class MyCommentAdapter extends BaseAdapter {

	private final Activity activity;
	public List<PinglunBean> commentList = new ArrayList<PinglunBean>();
	
	public MyCommentAdapter(Activity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public int getCount() {
		return commentList.size();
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
		MyPinglunHolder holder = null;
		if (convertView == null) {
			holder = new MyPinglunHolder();
		} else {
			// The cast needs the recycled row to carry a MyPinglunHolder as its tag.
			holder = (MyPinglunHolder) convertView.getTag();
		}
		
		holder.bind(commentList.get(position), position, activity);
		return holder.getView();
	}
	
	public void setCommentList(List<PinglunBean> commentList) {
		// Keeps the caller's list and asks the view to redraw; commentList is public, so direct
		// edits to it skip that notice.
		this.commentList = commentList;
		notifyDataSetChanged();
	}
}
