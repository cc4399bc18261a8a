/*
 * Lists discussion entries, each with an avatar loaded from its icon URL, a name, text and a
 * formatted time. The list given to the constructor is used directly as the backing data. Rows
 * reuse their child views through a holder kept in the view tag.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.bean.PinglunBean;
import com.brilanex.yutang.R;
import com.mc.developmentkit.utils.CommonUtils;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论adapter
 */
public class DiscussAdapter extends BaseAdapter{

    private Activity activity;
    private List<PinglunBean> discussList = new ArrayList<>();

    public DiscussAdapter(Activity activity, List<PinglunBean> discussList) {
        this.activity = activity;
        // The list is kept by reference, so the caller edits this same list and then calls
        // notifyDataSetChanged to refresh.
        this.discussList = discussList;
    }

    @Override
    public int getCount() {
        return discussList.size();
    }

    @Override
    public Object getItem(int position) {
        return discussList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DiscussViewHolder holder ;
        if (convertView == null) {
            holder = new DiscussViewHolder();
            convertView = LinearLayout.inflate(activity, R.layout.item_discuss, null);
            holder.icon = (ImageView)convertView.findViewById(R.id.icon);
            holder.name = (TextView)convertView.findViewById(R.id.name);
            holder.content = (TextView)convertView.findViewById(R.id.content);
            holder.time = (TextView)convertView.findViewById(R.id.interval);
            // Storing the holder lets recycled rows skip the four findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (DiscussViewHolder)convertView.getTag();
        }

        PinglunBean data = discussList.get(position);
        // The xUtils image loader binds the picture at data.icon to the row's ImageView.
        x.image().bind(holder.icon, data.icon);
        holder.name.setText(data.name);
        holder.content.setText(data.conte);
        // The time field is passed to CommonUtils.formatDate as it stands.
        holder.time.setText(CommonUtils.formatDate(data.time));

        return convertView;
    }

    private class DiscussViewHolder {
        ImageView icon;
        TextView name;
        TextView content;
        TextView time;
    }
}
