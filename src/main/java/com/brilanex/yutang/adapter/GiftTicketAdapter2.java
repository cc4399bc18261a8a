/*
 * Shows GiftTicket entries through ReceiveGiftHolder objects, which fill and supply their own row
 * views; setTickets swaps in a new list and notifies the view to redraw.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.GiftTicket;
import com.brilanex.yutang.holder.ReceiveGiftHolder;

import java.util.ArrayList;
import java.util.List;

public class GiftTicketAdapter2 extends BaseAdapter {
    /**
     * Public, and replaced wholesale by setTickets, which keeps the caller's list by reference.
     */
    public List<GiftTicket> tickets = new ArrayList<>();
    private final Activity activity;

    public GiftTicketAdapter2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return tickets.size();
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
        ReceiveGiftHolder holder = null;
        if (convertView == null) {
            holder = new ReceiveGiftHolder();

        } else {
            // Reuse relies on convertView's tag holding a ReceiveGiftHolder; the cast throws for
            // any other tag.
            holder = (ReceiveGiftHolder) convertView.getTag();
        }
        GiftTicket ticket = tickets.get(position);
        // updateView receives the ticket, its position and the activity, and setTicket then stores
        // the same ticket on the holder.
        holder.updateView(ticket, position, activity);
        holder.setTicket(ticket);
        // The holder supplies the row view, whether it is newly created or recycled.
        return holder.getView();
    }
    public void setTickets(List<GiftTicket> tickets) {
        this.tickets = tickets;
        notifyDataSetChanged();
    }
}
