/*
 * Shows ticket amounts in a RecyclerView, with one row per string in tickets. Each row is labelled
 * with a VIP level worked out from its position and the TicketTypeEnum given at construction.
 * onCreateViewHolder and onBindViewHolder only forward to createHolder and bindHolder, which
 * inflate item_vip_tickets and fill its two text views.
 */
package com.brilanex.yutang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.bean.Enum.TicketTypeEnum;
import com.brilanex.yutang.R;

import java.util.List;

public class VIPTicketsAdapter extends RecyclerView.Adapter {
    Context context;
    List<String> tickets;
    TicketTypeEnum type;

    public VIPTicketsAdapter(Context context, List<String> tickets, TicketTypeEnum type) {
        this.context = context;
        this.tickets = tickets;
        this.type = type;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders always come from createHolder, so casting to VipTicketHolder matches what was
        // created.
        bindHolder((VipTicketHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor; the adapter keeps that
        // reference and offers no setter.
        return tickets.size();
    }

    public VipTicketHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_tickets, parent, false);
        return new VipTicketHolder(view);
    }

    public void bindHolder(VipTicketHolder holder, int position) {
        // The ticket string is shown as given, one entry per row in list order.
        holder.sumView.setText(tickets.get(position));
        // LEVEL labels row n as "VIP" plus n, so row 0 shows VIP0 and row 3 shows VIP3. BIRTHDAY
        // starts at 5, so row 2 shows VIP7. A type outside these two cases sets no level text,
        // leaving whatever a recycled row showed.
        switch (type){
            case LEVEL:
                holder.levelView.setText("VIP" + position);
                break;
            case BIRTHDAY:
                holder.levelView.setText("VIP" + (5 + position));
                break;
        }
    }

    static class VipTicketHolder extends RecyclerView.ViewHolder {
        TextView levelView, sumView;

        public VipTicketHolder(@NonNull View itemView) {
            super(itemView);
            levelView = itemView.findViewById(R.id.vip_lvl);
            sumView = itemView.findViewById(R.id.sum);
        }
    }
}
