/*
 * Fills a RecyclerView with one row per VIP level. Each row is an inner list of strings giving the
 * level, the score and the ticket value. createHolder inflates item_vip_level_detail and looks up
 * the three text views once per holder. bindHolder then copies the strings for the row's position
 * into those views.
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

import java.util.List;

public class VipLevelDetailAdapter extends RecyclerView.Adapter {
    Context context;
    List<List<String>> details;

    public VipLevelDetailAdapter(Context context, List<List<String>> details) {
        this.context = context;
        this.details = details;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((VipLevelDetailHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // One row per inner list; the outer list reference comes from the constructor and is read
        // on every call.
        return details.size();
    }

    public VipLevelDetailHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_level_detail, parent, false);
        return new VipLevelDetailHolder(view);
    }

    public void bindHolder(VipLevelDetailHolder holder, int position) {
        // Each inner list needs at least three strings: index 0 is the level, 1 the score and 2
        // the ticket text. For example ["3","500","20"] shows VIP3, 500 and 20. A shorter list
        // throws IndexOutOfBoundsException while binding.
        holder.levelView.setText("VIP" + details.get(position).get(0));
        holder.scoreView.setText(details.get(position).get(1));
        holder.ticketView.setText(details.get(position).get(2));
    }

    static class VipLevelDetailHolder extends RecyclerView.ViewHolder {
        TextView levelView, scoreView, ticketView;

        public VipLevelDetailHolder(@NonNull View itemView) {
            super(itemView);
            // The view lookups happen once per holder, so rebinding a recycled row skips
            // findViewById.
            levelView = itemView.findViewById(R.id.vip_lvl);
            scoreView = itemView.findViewById(R.id.score);
            ticketView = itemView.findViewById(R.id.ticket);
        }
    }
}
