/*
 * Lists JiFenBean entries through BaseAdapter. The rows are drawn by JiFenHQHandler objects:
 * getView creates a handler for a fresh row or takes one from a recycled row's tag, then binds the
 * bean, position and Activity to it. setInfos swaps the data list and refreshes the widget.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.JiFenBean;
import com.brilanex.yutang.holder.JiFenHQHandler;

import java.util.ArrayList;
import java.util.List;

public class JiFenAdapter extends BaseAdapter {
    public List<JiFenBean> infos = new ArrayList<>();
    private final Activity activity;

    public JiFenAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return infos.size();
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
        JiFenHQHandler handler;
        // Only a null convertView creates a handler; otherwise the view's tag must hold a
        // JiFenHQHandler or the cast fails.
        if (convertView == null) {
            handler = new JiFenHQHandler();
        } else {
            handler = (JiFenHQHandler) convertView.getTag();
        }
        handler.bind(infos.get(position), position, activity);
        return handler.getView();
    }

    public void setInfos(List<JiFenBean> infos) {
        // The list reference is stored directly and the widget is told to reread the count and the
        // rows.
        this.infos = infos;
        notifyDataSetChanged();
    }
}
