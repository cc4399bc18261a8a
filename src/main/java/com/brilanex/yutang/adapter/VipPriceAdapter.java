/*
 * Shows VIP level prices in a RecyclerView, one row per inner list of strings. Index 0 of each
 * inner list is the VIP label and index 1 is the price. createHolder inflates vip_price_item and
 * caches its two text views. bindHolder either fills and shows both views or hides both when the
 * label is empty, and logs through the pay SDK's Logger instead of throwing.
 */
package com.brilanex.yutang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.yutang.R;
import com.weldatra.paysdk.common.Logger;

import java.util.List;

public class VipPriceAdapter extends RecyclerView.Adapter {
    Context context;
    List<List<String>> prices;

    public VipPriceAdapter(Context context, List<List<String>> prices) {
        this.context = context;
        this.prices = prices;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((VipPriceHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }

    public VipPriceHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_price_item, parent, false);
        return new VipPriceHolder(view);
    }

    public void bindHolder(VipPriceHolder holder, int position) {
        try {
            // An empty label marks an entry with no package; for example ["","0"] hides the row's
            // content, while ["VIP2","30"] shows VIP2 and 30.
            if (!prices.get(position).get(0).isEmpty()) {
                holder.vipView.setText(prices.get(position).get(0));
                holder.priceView.setText(prices.get(position).get(1));
                // Visibility is set back to VISIBLE because a recycled holder may have been hidden
                // by an earlier empty entry.
                holder.vipView.setVisibility(View.VISIBLE);
                holder.priceView.setVisibility(View.VISIBLE);
            } else {
                Logger.logWarning("没有礼包", "nogift");
                // Both views are hidden together so that a price is never shown without its label.
                holder.vipView.setVisibility(View.GONE);
                holder.priceView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.logWarning("礼包接口错误", "礼包接口错误");
        }

    }

    static class VipPriceHolder extends RecyclerView.ViewHolder {
        TextView vipView, priceView;

        public VipPriceHolder(@NonNull View itemView) {
            super(itemView);
            vipView = itemView.findViewById(R.id.vip);
            priceView = itemView.findViewById(R.id.price);
        }
    }
}
