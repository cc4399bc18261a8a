/*
 * Lists gift pack records using the same item_gift row as the claim list: a name, a description, a
 * remaining count and a status button. Records come from the list given to the constructor, which
 * stays the backing data. Each row's child views are cached in a holder stored as the view tag.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.GiftInfo;
import com.brilanex.yutang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包记录适配器
 */
public class GiftRecordAdapter extends BaseAdapter {


    private Activity activity;
    private List<GiftInfo> gifts = new ArrayList<>();


    public GiftRecordAdapter(Activity activity, List<GiftInfo> giftInfoList) {
        this.activity = activity;
        this.gifts = giftInfoList;
    }


    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftRecordViewHolder holder;
        if (convertView == null) {
            holder = new GiftRecordViewHolder();
            convertView = LinearLayout.inflate(activity, R.layout.item_gift,  null);
            holder.giftName = (TextView)convertView.findViewById(R.id.gift_name);
            holder.content = (TextView)convertView.findViewById(R.id.content);
            holder.remaining = (TextView)convertView.findViewById(R.id.left);
            holder.receiveButton = (TextView)convertView.findViewById(R.id.get_receivecode);
            convertView.setTag(holder);
        } else {
            holder = (GiftRecordViewHolder)convertView.getTag();
        }
        GiftInfo giftInfo = gifts.get(position);
        holder.giftName.setText(giftInfo.giftbag_name);
        holder.content.setText(giftInfo.jieshao);
        // The remaining count is shown after a fixed prefix, so num 5 gives 剩余:5.
        holder.remaining.setText("剩余:" + giftInfo.num);
        AppUtils2.resetTextView(holder.giftName);
        // Throws NullPointerException if gift_recieve is null. Only "1" marks the pack as claimed,
        // and every other value shows the claim styling. Each branch resets both the background
        // and the text for recycled rows.
        if (giftInfo.gift_recieve.equals("1")){
            holder.receiveButton.setBackgroundResource(R.drawable.btn_not_apply);
            holder.receiveButton.setText("已领取");
        } else {
            holder.receiveButton.setBackgroundResource(R.drawable.btn_apply_normal);
            holder.receiveButton.setText("领取");
        }
        return convertView;
    }

    /**
     * Caches the four text views of one row, so rebinding a recycled row needs no lookups.
     */
    private class GiftRecordViewHolder {
        TextView giftName;
        TextView content;
        TextView remaining;
        TextView receiveButton;
    }
}
