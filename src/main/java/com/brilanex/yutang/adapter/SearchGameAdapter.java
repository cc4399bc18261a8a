/*
 * Shows full search results from SearchAllGameBean.DataBean entries as rows of icon, name and a
 * game type badge coloured by type. The list comes in through the constructor and is kept as it
 * is. getView reuses rows through a holder stored as the view tag and rewrites each shown field on
 * every bind.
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
import com.brilanex.bean.SearchAllGameBean;
import com.brilanex.yutang.R;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

public class SearchGameAdapter extends BaseAdapter {
	private Activity activity;
	private String displayName;
	private List<SearchAllGameBean.DataBean> games = new ArrayList<SearchAllGameBean.DataBean>();

	public SearchGameAdapter(Activity activity, List<SearchAllGameBean.DataBean> games) {
		this.activity = activity;
		this.games = games;
	}

	public int getCount() {
		return games.size();
	}

	public Object getItem(int position) {
		return games.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		SearchGameViewHolder holder = null;
		
		if (view == null){
			holder = new SearchGameViewHolder();
			view = LinearLayout.inflate(activity, R.layout.item_searchgame, null);

			holder.icon = (ImageView) view.findViewById(R.id.icon);
			holder.gameName = (TextView) view.findViewById(R.id.gamename);
			holder.gameType = (TextView) view.findViewById(R.id.gametype);
			holder.discount = (TextView) view.findViewById(R.id.discount);

			view.setTag(holder);

		}else {
			//不为null，直接复用convertView
			view = convertView;
			holder = (SearchGameViewHolder) view.getTag();
		}

		// The discount view is hidden on every bind, so it never shows in this list.
		holder.discount.setVisibility(View.GONE);
		SearchAllGameBean.DataBean appInfo = games.get(position);

		// The icon is fetched with the xUtils image loader from a fixed host with the entry's path
		// appended.
		x.image().bind(holder.icon, "http://portal.example"+appInfo.getPath());
		// The name drops its parenthetical part, then gets the game suffix appended as one.
		displayName = AppUtils2.appendParenthetical(AppUtils2.stripParenthetical(appInfo.getGame_name()), appInfo.getGame_suffix());
		holder.gameName.setText(displayName);
		holder.gameType.setText(appInfo.getGame_type_name());

		// Type BT游戏 gets the red background and every other type gets the green one. A null type
		// name throws here, after it has already been set as text.
		if (appInfo.getGame_type_name().equals("BT游戏")) {
			holder.gameType.setBackgroundResource(R.drawable.background_game_red);
		}else {
			holder.gameType.setBackgroundResource(R.drawable.background_game_green);
		}

		return view;
	}
	
	class SearchGameViewHolder{
		 ImageView icon;
		 TextView gameName;
		 TextView gameType;
		 TextView discount;

	}
	
}
