/*
 * Builds the seven-row menu list from two parallel arrays. A private holder means each row's icon
 * and title views are looked up once, when the row is first inflated, and reused when the row is
 * recycled.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.yutang.R;

public class MineMenuAdapter extends BaseAdapter {
	private Activity activity;
	/**
	 * Titles and icons are matched by index; both hold seven entries and getCount follows the
	 * titles.
	 */
	private String[] menuTitles=new String[]{"密码管理","邀请好友","我的游戏","版本更新","我的客服","建议反馈","设置"};
	private int[] menuIcons=new int[]{R.drawable.my_word,R.drawable.my_invite,R.drawable.my_game,R.drawable.my_gift,R.drawable.my_kefu,R.drawable.my_suggest,R.drawable.setting};
	
	public MineMenuAdapter(Activity activity){
        this.activity=activity;
    }

	@Override
	public int getCount() {
		return menuTitles.length;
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
		MineMenuViewHolder holder=null;
		if (convertView==null) {
			holder=new MineMenuViewHolder();
			// Inflated with no parent, so the row gets default layout params. The holder is stored
			// as the tag straight after lookup, so later calls skip findViewById.
			convertView=LinearLayout.inflate(activity, R.layout.item_mine, null);
			holder.icon=(ImageView) convertView.findViewById(R.id.imageView1);
			holder.title=(TextView) convertView.findViewById(R.id.textView1);
			convertView.setTag(holder);
		}else {
			holder=(MineMenuViewHolder) convertView.getTag();
		}
		holder.icon.setBackgroundResource(menuIcons[position]);
		holder.title.setText(menuTitles[position]);
		
		return convertView;
	}
	
	private class MineMenuViewHolder{
		ImageView icon;
		TextView title;
	}
}
