/*
 * Feeds a list view with gift ticket rows. The list held in ticketList sets the row count. Each
 * row is drawn by a MyGiftTicketHolder, which is created for a new row or taken from a recycled
 * row's tag, then bound to the ticket at that position.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.GiftTicket;
import com.brilanex.yutang.holder.MyGiftTicketHolder;
import com.weldatra.paysdk.common.Logger;

import java.util.ArrayList;
import java.util.List;

public class GiftTicketAdapter extends BaseAdapter{
	
	private final Activity activity;
	/**
	 * Public and replaced wholesale by setTicketList, so a caller may hold the very list this
	 * adapter reads.
	 */
	public List<GiftTicket> ticketList = new ArrayList<GiftTicket>();
	

	public GiftTicketAdapter(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// Logs the size on every call, and the list view calls this often during layout.
		Logger.d("size1323",String.valueOf(ticketList.size()));
		return ticketList.size();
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
		MyGiftTicketHolder holder = null;
		if (convertView == null) {
			holder = new MyGiftTicketHolder();
		} else {
			// A recycled row must carry a MyGiftTicketHolder as its tag, or this cast fails.
			holder = (MyGiftTicketHolder) convertView.getTag();
		}
		GiftTicket ticket = ticketList.get(position);
		holder.bind(ticket, position, activity);
		holder.setTicket(ticket);
		return holder.getView();
	}
	
	public void setTicketList(List<GiftTicket> ticketList) {
		// Keeps the caller's list itself, so later changes to it show up on the next redraw.
		this.ticketList = ticketList;
		notifyDataSetChanged();
	}
}
