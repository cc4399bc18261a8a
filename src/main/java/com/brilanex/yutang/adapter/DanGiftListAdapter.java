/*
 * Shows a list of gifts by handing each GiftInfo, with its position and the activity, to a
 * DanGiftHolder that owns the row view. setGifts replaces the public gifts list and triggers a
 * redraw, while writing the field directly does not.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.GiftInfo;
import com.brilanex.yutang.holder.DanGiftHolder;

import java.util.ArrayList;
import java.util.List;

public class DanGiftListAdapter extends BaseAdapter {
    private final Activity activity;
    public List<GiftInfo> gifts = new ArrayList<>();

    public DanGiftListAdapter(Activity activity) {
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
        DanGiftHolder holder;
        if (convertView == null) {
            holder = new DanGiftHolder();
        } else {
            // Reused rows take their holder back from the view tag instead of building a new one,
            // so binding only refreshes the contents.
            holder = (DanGiftHolder) convertView.getTag();
        }
        holder.bind(gifts.get(position), position, activity);
        return holder.getView();
    }

    public void setGifts(List<GiftInfo> gifts) {
        this.gifts = gifts;
        notifyDataSetChanged();
    }
}
