/*
 * Feeds a list view from ShopBean items, with a ShopHolder building and binding each row. setShops
 * swaps the list and redraws, and getShops returns the same list object the adapter reads.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.ShopBean;
import com.brilanex.yutang.holder.ShopHolder;

import java.util.ArrayList;

public class ShopAdapter extends BaseAdapter{
    private Activity activity;

    private ArrayList<ShopBean> shops=new ArrayList<>();

    public ShopAdapter(Activity activity){
        this.activity=activity;
    }
    @Override
    public int getCount() {
        return shops.size();
    }

    /**
     * Returns null and 0, so callers read rows through getShops.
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

        ShopHolder holder=null;

        if (convertView==null){
            holder= new ShopHolder();
        }else {
            // A recycled row must carry its ShopHolder as the tag for this cast.
            holder= (ShopHolder) convertView.getTag();
        }

        holder.bind(shops.get(position),position,activity);

        return holder.getView();
    }

    public void setShops(ArrayList<ShopBean> shops){
        this.shops=shops;
        this.notifyDataSetChanged();
    }

    public ArrayList<ShopBean>  getShops(){
        return shops;
    }

}
