/*
 * Shows search results as rows that hold only the game name, with at most nine rows whatever the
 * list size.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.bean.SreachBean;
import com.brilanex.yutang.R;

import java.util.ArrayList;
import java.util.List;

public class H5SearchAdapter extends BaseAdapter {

	private Activity activity;
	private List<SreachBean> items = new ArrayList<SreachBean>();

	public H5SearchAdapter(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Takes a raw List and keeps it as it is, without notifying. The elements must be SreachBean,
	 * or reading the name in getView fails on the cast.
	 */
	public void setItems(List items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		// Caps the row count at nine: 12 items give 9 rows, and 5 items give 5.
		if (items.size() < 9) {
			return items.size();
		} else {
			return 9;
		}
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		H5SearchViewHolder holder = null;

		if (view == null) {
			holder = new H5SearchViewHolder();
			view = LinearLayout.inflate(activity, R.layout.item_h5search, null);

			holder.gameName = (TextView) view.findViewById(R.id.game_name);

			view.setTag(holder);
		} else {
			// 不为null，直接复用convertView
			view = convertView;
			holder = (H5SearchViewHolder) view.getTag();
		}

		String name = items.get(position).name;
		holder.gameName.setText(name);

		return view;
	}
	
	private class H5SearchViewHolder {
		TextView gameName;
	}

}
