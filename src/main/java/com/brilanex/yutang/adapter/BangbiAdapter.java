/*
 * Feeds a list view from BangbiBean items, delegating each row's layout and binding to a
 * BangBiHolder. setItems swaps the list and redraws, and items is also public for direct edits.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.BangbiBean;
import com.brilanex.yutang.holder.BangBiHolder;

import java.util.ArrayList;
import java.util.List;

public class BangbiAdapter extends BaseAdapter {
    private final Activity activity;

    public List<BangbiBean> items=new ArrayList<>();

    public BangbiAdapter(Activity activity){
        this.activity=activity;
    }
    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * getItem and getItemId return null and 0, so row data is only reachable through items.
     */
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

        BangBiHolder holder;
        if (convertView==null){
             holder = new BangBiHolder();
        }else {
            // A recycled row must carry its BangBiHolder as the tag for this cast to work.
            holder= (BangBiHolder) convertView.getTag();
        }
        holder.bind(items.get(position),position,activity);
        return holder.getView();
    }

    public void setItems(List<BangbiBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
