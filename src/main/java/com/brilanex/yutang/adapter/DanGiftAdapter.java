/*
 * Lists gift entries by delegating each row to a DanGiftHolder, which builds and fills the row
 * view. The adapter only supplies the GiftInfo, its position and the activity. setGifts swaps the
 * list and redraws, and getGifts hands back that same list object.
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

public class DanGiftAdapter extends BaseAdapter {
    public List<GiftInfo> gifts = new ArrayList<>();
    private final Activity activity;

    public DanGiftAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        DanGiftHolder holder;
        if (convertView == null) {
            holder = new DanGiftHolder();
        } else {
            // A recycled row must carry its DanGiftHolder as the view tag, because the cast throws
            // ClassCastException if the tag is anything else.
            holder = (DanGiftHolder) convertView.getTag();
        }
        holder.bind(gifts.get(i), i, activity);
        return holder.getView();
    }

    public void setGifts(List<GiftInfo> gifts) {
        this.gifts = gifts;
        notifyDataSetChanged();
    }

    public List<GiftInfo> getGifts() {
        return gifts;
    }
}
