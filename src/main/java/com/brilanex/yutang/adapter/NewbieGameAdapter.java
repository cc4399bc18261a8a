/*
 * Lists games as simple rows of a rounded icon, a name and introduction text. The list is taken in
 * the constructor, kept as it is and never replaced, so any change to it needs
 * notifyDataSetChanged from the caller.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ImageLoader2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;

import java.util.ArrayList;
import java.util.List;

public class NewbieGameAdapter extends BaseAdapter {
	private Activity activity;
	private List<AppInfo> appList = new ArrayList<AppInfo>();

	public NewbieGameAdapter(Activity activity, List<AppInfo> appList) {
		this.activity = activity;
		this.appList = appList;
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
		View view = convertView;
		NewbieGameViewHolder holder = null;
		
		if (view == null){
			holder = new NewbieGameViewHolder();
			view = LinearLayout.inflate(activity, R.layout.item_greenhands, null);

			holder.icon = (ImageView) view.findViewById(R.id.icon);
			holder.gameName = (TextView) view.findViewById(R.id.game_name);
			holder.introduction = (TextView) view.findViewById(R.id.jieshao);


			view.setTag(holder);
		}else {
			//不为null，直接复用convertView
			view = convertView;
			holder = (NewbieGameViewHolder) view.getTag();
		}

		AppInfo appInfo = appList.get(position);
		// Only the parenthetical is stripped here; no suffix is appended.
		holder.gameName.setText(AppUtils2.stripParenthetical(appInfo.name));

		AppUtils2.resetTextView(holder.gameName);
		holder.introduction.setText(appInfo.features);
		//拼接图标地址
		String url="http://portal.example"+appInfo.iconurl;

		// The icon path is joined to a fixed host by plain concatenation, so iconurl needs its own
		// leading slash. The image is loaded with a corner value of 0.
		ImageLoader2.loadRounded(activity,url,holder.icon,0);

		return view;
	}
	
	private class NewbieGameViewHolder{
		 ImageView icon;
		 TextView gameName;
		 TextView introduction;
	}

	
}
