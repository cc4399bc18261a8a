/*
 * Drives a RecyclerView of item_select_ticket rows. The framework callbacks only forward to
 * createHolder and bindHolder. createHolder inflates the layout into a SelectTicketHolder, which
 * just wraps the view. The row count is a constant, not taken from any data.
 */
package com.brilanex.yutang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.yutang.R;

public class SelectVipTicketsAdapter extends RecyclerView.Adapter {
    Context context;

    public SelectVipTicketsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place this adapter makes holders.
        bindHolder((SelectTicketHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A fixed ten, so the list always shows ten rows no matter what the screen holds.
        return 10;
    }

    public SelectTicketHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent but attachToRoot false gives the row the parent's layout params
        // and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_ticket,parent,false);
        return new SelectTicketHolder(view);
    }

    public void bindHolder(SelectTicketHolder holder, int position){

    }

    static class SelectTicketHolder extends RecyclerView.ViewHolder {
        public SelectTicketHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
