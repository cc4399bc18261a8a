/*
 * Shows claimable gift packs with a name, a description, a remaining count and a claim button
 * whose look depends on whether the pack was already claimed. The list, a label and an application
 * context are supplied at construction, but getView reads only the list. Rows reuse their child
 * views through a holder in the view tag.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.content.Context;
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
 * 礼包领取适配器
 */
public class GiftReceiveAdapter extends BaseAdapter{

    private Context context;
    private Activity activity;
    private String label;
    private List<GiftInfo> gifts = new ArrayList<>();

    public GiftReceiveAdapter(Activity activity, List<GiftInfo> gifts, String label, Context appContext) {
        this.activity = activity;
        this.gifts = gifts;
        this.label = label;
        this.context = appContext;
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
        GiftReceiveViewHolder holder ;
        if (convertView == null) {
            holder = new GiftReceiveViewHolder();
            convertView =  LinearLayout.inflate(activity, R.layout.item_gift,  null);
            holder.giftName = (TextView)convertView.findViewById(R.id.gift_name);
            holder.content = (TextView)convertView.findViewById(R.id.content);
            holder.remaining = (TextView)convertView.findViewById(R.id.left);
            holder.receiveButton = (TextView)convertView.findViewById(R.id.get_receivecode);
            convertView.setTag(holder);
        } else {
            holder = (GiftReceiveViewHolder)convertView.getTag();
        }
        GiftInfo giftInfo = gifts.get(position);
        holder.giftName.setText(giftInfo.giftbag_name);
        holder.content.setText(giftInfo.jieshao);
        // The remaining count is prefixed with a fixed label, so num 30 shows 剩余:30.
        holder.remaining.setText("剩余:" + giftInfo.num);
        AppUtils2.resetTextView(holder.giftName);
        // gift_recieve must be non-null. "1" selects the claimed background and text, and any
        // other value selects the claimable ones. Both branches set the background and the text,
        // so a recycled row never keeps the previous gift's state.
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
     * Holds the row's four text views, looked up once when the row is inflated.
     */
    class GiftReceiveViewHolder {
        TextView giftName;
        TextView content;
        TextView remaining;
        TextView receiveButton;
    }
}
