/*
 * Shows a list of notices, each row giving an ActivityBean's title and its create_time formatted
 * by AppUtils2. Rows are inflated once and keep their two text views in a static holder set as the
 * tag. The adapter reads the list it was given in the constructor, so changes to that list appear
 * once the view is notified.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.ActivityBean;
import com.brilanex.yutang.R;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends BaseAdapter {
    private Activity activity;
    private List<ActivityBean> noticeList = new ArrayList<ActivityBean>();

    public NoticeAdapter(Activity mActivity, List<ActivityBean> noticeList) {
        this.activity = mActivity;
        // Replaces the empty default with the caller's list, which the adapter keeps by reference.
        this.noticeList = noticeList;
    }

    @Override
    public int getCount() {
        return noticeList.size();
    }

    @Override
    public Object getItem(int position) {
        return noticeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoticeViewHolder holder = null;
        if (convertView == null) {
            holder = new NoticeViewHolder();
            convertView = LinearLayout.inflate(activity, R.layout.item_notice, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.intervalView = (TextView) convertView.findViewById(R.id.interval);
            convertView.setTag(holder);
        } else {
            holder = (NoticeViewHolder) convertView.getTag();
        }
        ActivityBean bean = noticeList.get(position);
        holder.titleView.setText(bean.title);
        // Called on every row after its title is set, so it acts on the current text of a view
        // that may be recycled.
        AppUtils2.resetTextView(holder.titleView);
        holder.intervalView.setText(AppUtils2.formatDateTime(bean.create_time));
        return convertView;
    }

    private static class NoticeViewHolder {
        TextView titleView, intervalView;
    }
}
