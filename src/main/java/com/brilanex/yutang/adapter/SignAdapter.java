/*
 * Feeds a list view from SignBean entries through SignHolder, which draws each row through
 * updateView and supplies the row's root view. setSigns replaces the list and redraws.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.SignBean;
import com.brilanex.yutang.holder.SignHolder;

import java.util.ArrayList;
import java.util.List;

public class SignAdapter extends BaseAdapter {
    private final Activity activity;

    public List<SignBean> signs=new ArrayList<>();

    public SignAdapter(Activity activity){
        this.activity=activity;
    }

    @Override
    public int getCount() {
        return signs.size();
    }

    /**
     * Returns null and 0; row data lives only in signs.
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
        SignHolder holder;
        if (convertView==null){
            holder = new SignHolder();
        }else {
            // A recycled row must carry its SignHolder as the tag for this cast.
            holder= (SignHolder) convertView.getTag();
        }

        holder.updateView(signs.get(position),position,activity);
        return holder.getRootView();
    }

    public void setSigns(List<SignBean> signs) {
        this.signs = signs;
        notifyDataSetChanged();
    }
}
