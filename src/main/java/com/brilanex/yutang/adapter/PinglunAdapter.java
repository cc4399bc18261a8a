/*
 * Lists comments by handing each PinglunBean, its position and the activity to a PinglunHolder
 * through bindView, then returning the view that holder owns. setPinglunList replaces the public
 * list and redraws. A recycled row reuses the holder held in its view tag.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.PinglunBean;
import com.brilanex.yutang.holder.PinglunHolder;

import java.util.ArrayList;
import java.util.List;

public class PinglunAdapter extends BaseAdapter {
    private final Activity activity;
    public List<PinglunBean> pinglunList = new ArrayList<>();

    public PinglunAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return pinglunList.size();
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
        PinglunHolder pinglunHolder;
        if (convertView == null) {
            pinglunHolder = new PinglunHolder();
        } else {
            pinglunHolder = (PinglunHolder) convertView.getTag();
        }
        pinglunHolder.bindView(pinglunList.get(position), position, activity);
        return pinglunHolder.getView();
    }

    /**
     * Keeps the passed list itself, so edits the caller makes later appear after the next
     * notifyDataSetChanged.
     */
    public void setPinglunList(List<PinglunBean> pinglunList) {
        this.pinglunList = pinglunList;
        notifyDataSetChanged();
    }
}
