/*
 * Supplies gift rows to a BaseAdapter-backed list. getCount follows the size of the public gifts
 * list. Each row is drawn by a GiftHolder, which receives the GiftInfo, its position and the
 * Activity. setGifts replaces the list and triggers a redraw.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.GiftInfo;
import com.brilanex.yutang.holder.GiftHolder;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends BaseAdapter {
    public List<GiftInfo> gifts = new ArrayList<>();
    private final Activity activity;

    public GiftAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return gifts.size();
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
        GiftHolder holder;
        // A recycled row carries its GiftHolder in its tag and is rebound rather than rebuilt;
        // only a missing convertView creates a fresh holder.
        if (convertView == null) {
            holder = new GiftHolder();
        } else {
            holder = (GiftHolder) convertView.getTag();
        }
        holder.bind(gifts.get(position), position, activity);
        return holder.getView();
    }

    public void setGifts(List<GiftInfo> gifts) {
        // Notifying right after the swap makes the widget call getCount and getView again against
        // the new list.
        this.gifts = gifts;
        notifyDataSetChanged();
    }
}
