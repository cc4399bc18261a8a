/*
 * Supplies a fixed grid of six menu cells, each showing the title and icon found at the same index
 * of two parallel arrays.
 */
package com.brilanex.yutang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilanex.yutang.R;

public class GridMenuAdapter extends BaseAdapter{

	 /**
	  * The title and icon arrays are matched by index and must stay the same length; getCount uses
	  * the titles, so a shorter icon array would throw on the last cells.
	  */
	 public String []menuTitles=new String[]{"我的游戏","我的收藏","我的礼包","我的评论","客服中心","兑换记录"};
	public int []menuIcons=new int[]{R.drawable.mygame, R.drawable.myshoucang, R.drawable.mygift, R.drawable.mypinglun, R.drawable.mykefu, R.drawable.mydhjl};
	
	private Context context;
	
	public GridMenuAdapter(Context context) {
		super();
		this.context = context;
	}

	@Override
	public int getCount() {
		return menuTitles.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed, since the cells have no backing objects.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    if (convertView == null) {
	    	// Inflating against the parent without attaching lets the grid's layout params apply
	    	// to the cell; with no holder, both views are looked up again on every call.
	    	convertView=LayoutInflater.from(context).inflate(R.layout.grid_item1, parent,false);
		}
	    
	    TextView textView=(TextView) convertView.findViewById(R.id.textView1);
	    ImageView imageView=(ImageView) convertView.findViewById(R.id.imageView1);
	    imageView.setBackgroundResource(menuIcons[position]);
	    textView.setText(menuTitles[position]);
	    return convertView;
	}


}
