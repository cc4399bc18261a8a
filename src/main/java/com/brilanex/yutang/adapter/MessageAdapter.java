/*
 * Shows message rows by binding each MessageInfo to a MessageHolder, which is created for a new
 * row or taken from a recycled row's tag.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.MessageInfo;
import com.brilanex.yutang.holder.MessageHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {
	
	private Activity activity;
	/**
	 * Starts empty, so getCount returns 0 before setMessages is called.
	 */
	private List<MessageInfo> messages=new ArrayList<MessageInfo>();
	public MessageAdapter(Activity activity) {
		 this.activity=activity;
	}

	@Override
	public int getCount() {
		return messages.size();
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
		MessageHolder holder=null;
		if (convertView==null) {
			holder = new MessageHolder();
		} else {
			holder = (MessageHolder) convertView.getTag();
		}

		holder.bind(messages.get(position), position, activity);
		return holder.getView();
	}
	
	public void setMessages(List<MessageInfo> messages) {
		// Keeps the given list by reference and, unlike the other setters here, sends no change
		// notice itself.
		this.messages = messages;
	}

}
