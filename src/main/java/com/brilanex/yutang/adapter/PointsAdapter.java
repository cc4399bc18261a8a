/*
 * Lists points records. pointsList sets the row count, getItem returns the record and getItemId
 * its position. Each row is a JiFenSYHandler bound to the JiFenBean at that position.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.JiFenBean;
import com.brilanex.yutang.holder.JiFenSYHandler;

import java.util.ArrayList;
import java.util.List;

public class PointsAdapter extends BaseAdapter {

	private final Activity activity;
	public List<JiFenBean> pointsList = new ArrayList<JiFenBean>();

	public PointsAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return pointsList.size();
	}

	@Override
	public Object getItem(int position) {
		return pointsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		JiFenSYHandler holder = null;
		if (convertView == null) {
			holder = new JiFenSYHandler();
		} else {
			// The recycled row's tag must be a JiFenSYHandler.
			holder = (JiFenSYHandler) convertView.getTag();
		}

		holder.bind(pointsList.get(position), position, activity);
		return holder.getView();
	}

	public List<JiFenBean> getPointsList() {
		return pointsList;
	}

	public void setPointsList(List<JiFenBean> pointsList) {
		// Keeps the caller's list and notifies the view; getPointsList returns that same list.
		this.pointsList = pointsList;
		notifyDataSetChanged();
	}

}
