/*
 * Supplies address rows to a list widget that uses BaseAdapter. The public addresses list is the
 * data source and getCount reports its size. For each row, getView passes the bean, its position
 * and the Activity to an AddressHolder, which builds or refreshes the row view. setAddresses swaps
 * in a new list and asks the widget to redraw.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.AddressBean;
import com.brilanex.yutang.holder.AddressHolder;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends BaseAdapter {
    public List<AddressBean> addresses = new ArrayList<>();
    private final Activity activity;

    public AddressAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return addresses.size();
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
        AddressHolder holder;
        // With no recycled row a new holder is made; otherwise the holder stored as the recycled
        // view's tag is reused, which avoids inflating the row again.
        if (convertView == null) {
            holder = new AddressHolder();
        } else {
            holder = (AddressHolder) convertView.getTag();
        }
        holder.bind(addresses.get(position), position,activity);
        return holder.getView();
    }

    public void setAddresses(List<AddressBean> addresses) {
        // The caller's list reference is kept as is, so later edits to that list only show after
        // another notifyDataSetChanged call.
        this.addresses = addresses;
        notifyDataSetChanged();
    }
}
