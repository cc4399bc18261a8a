/*
 * Feeds a list view from GameFenleiBean categories, with a GameFenHolder building and binding each
 * row. setCategories replaces the public list and redraws, and getCategories returns that same
 * list object.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.GameFenleiBean;
import com.brilanex.yutang.holder.GameFenHolder;

import java.util.ArrayList;
import java.util.List;

public class GameCategoryAdapter extends BaseAdapter {

    public List<GameFenleiBean> categories=new ArrayList<>();

    private final Activity activity;

    public GameCategoryAdapter(Activity activity){
        this.activity=activity;
    }
    @Override
    public int getCount() {
        return categories.size();
    }

    /**
     * Returns null and 0, so row data is read from categories instead.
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
        GameFenHolder holder;
        if (convertView==null){
            holder = new GameFenHolder();
        }else {
            // A recycled row must carry its GameFenHolder as the tag for this cast.
            holder= (GameFenHolder) convertView.getTag();
        }
        holder.bind(categories.get(position),position,activity);
        return holder.getView();
    }

    public void setCategories(List<GameFenleiBean> appInfos) {
        this.categories = appInfos;
        this.notifyDataSetChanged();
    }

    public List<GameFenleiBean>  getCategories(){
        return categories;
    }

}
