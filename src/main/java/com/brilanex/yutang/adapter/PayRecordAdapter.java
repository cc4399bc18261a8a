/*
 * Shows payment records in a RecyclerView. Each record is a list of strings read by fixed index:
 * game, date, type, amount and platform. The holder looks up its five views once in its
 * constructor, and onBindViewHolder only sets text and the icon on them.
 */
package com.brilanex.yutang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.yutang.R;
import com.weldatra.paysdk.common.Logger;

import java.util.ArrayList;
import java.util.List;

public class PayRecordAdapter extends RecyclerView.Adapter {
    private List<List<String>> records = new ArrayList<>();
    private final Context context;

    public PayRecordAdapter(Context context, List<List<String>> records) {
        this.context = context;
        // The caller's list is kept by reference, so later changes to it appear only after the
        // adapter is notified.
        this.records = records;
    }

    // 创建ViewHolder对象，将item_pay_record布局渲染为View对象，并将其传递给ViewHolder的构造方法进行初始化
    @Override
    public PayRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_record, parent, false);
        return new PayRecordHolder(view);
    }

    // 将数据绑定到ViewHolder中的View中
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // getItemCount equals records.size(), so with an empty list no rows exist and this
            // branch is not entered for any position.
            if (records.size() != 0) {
                ((PayRecordHolder) holder).gameView.setText(records.get(position).get(0));
                ((PayRecordHolder) holder).dateView.setText(records.get(position).get(1));
                ((PayRecordHolder) holder).typeView.setText(records.get(position).get(2));
                ((PayRecordHolder) holder).costView.setText("￥" + records.get(position).get(3));
                // The amount is shown after a yen sign exactly as stored. Only the exact string
                // "android" at index 4 picks the game top-up icon; any other value gets the H5
                // icon.
                if (records.get(position).get(4).equals("android")) {
                    ((PayRecordHolder) holder).iconView.setImageResource(R.mipmap.game_chongzhi);
                } else {
                    ((PayRecordHolder) holder).iconView.setImageResource(R.mipmap.h5_chongzhi);
                }
            } else {
                Logger.log("PayRecordAdapter", "onBindViewHolder: 没有记录");
            }
        } catch (Exception e) {
            // A record with fewer than five entries throws inside the try. The error is logged,
            // and any view not yet set keeps the text it showed for the holder's previous
            // position.
            Logger.log("PayRecordAdapter", "onBindViewHolder: " + e.toString());
        }
    }

    // 返回数据列表的长度，用于确定列表中Item的个数
    @Override
    public int getItemCount() {
        return records.size();
    }

    // ViewHolder类负责存储View对象
    static class PayRecordHolder extends RecyclerView.ViewHolder {
        TextView gameView;
        TextView typeView;
        TextView dateView;
        TextView costView;
        ImageView iconView;

        public PayRecordHolder(View itemView) {
            super(itemView);
            gameView = itemView.findViewById(R.id.game);
            typeView = itemView.findViewById(R.id.type);
            dateView = itemView.findViewById(R.id.date);
            costView = itemView.findViewById(R.id.cost);
            iconView = itemView.findViewById(R.id.itemIcon);
        }
    }
}
