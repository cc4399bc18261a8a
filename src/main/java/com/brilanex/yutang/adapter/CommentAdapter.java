/*
 * Renders comment rows with an avatar, nickname, text, a relative timestamp and an optional reply
 * block. getView binds one CommentInfo per row. formatTime turns the creation time, in epoch
 * seconds, into an hours-ago, yesterday or date label by comparing it with getDayStart, the start
 * of today in local time. setComments replaces the list and redraws.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ImageLoader2;
import com.brilanex.bean.CommentInfo;
import com.brilanex.yutang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * 评论适配器
 */
public class CommentAdapter extends BaseAdapter {


    private Activity activity;
    private List<CommentInfo> comments = new ArrayList<>();

    public CommentAdapter(Activity activity) {
        this.activity = activity;
    }


    public void setComments(List<CommentInfo> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CommentViewHolder holder;

        if (view == null) {
            holder = new CommentViewHolder();
            view = LinearLayout.inflate(activity, R.layout.item_comment, null);
            holder.icon = (ImageView) view.findViewById(R.id.icon);
            holder.account = (TextView) view.findViewById(R.id.account);
            holder.content = (TextView) view.findViewById(R.id.content);
            holder.interval = (TextView) view.findViewById(R.id.interval);
            holder.replyMsg = (TextView) view.findViewById(R.id.reply_msg);
            holder.replyLayout = (LinearLayout) view.findViewById(R.id.linear_reply);
            // The holder keeps the looked-up child views, so a recycled row skips the findViewById
            // calls.
            view.setTag(holder);
        } else {
            holder = (CommentViewHolder) view.getTag();
        }


        CommentInfo commentInfo = comments.get(i);
        ImageLoader2.loadRounded(activity, commentInfo.icon_url, holder.icon, 0);
        holder.account.setText(commentInfo.nickname);

        holder.content.setText(commentInfo.comment);
        // create_time is parsed as whole seconds, and a non-numeric string makes Integer.parseInt
        // throw NumberFormatException.
        holder.interval.setText(formatTime(Integer.parseInt(commentInfo.create_time)));

        // The literal comes first so the equals call is null-safe, and both empty and null hide
        // the block. Both branches set visibility because a recycled row may still show the
        // previous comment's reply.
        if (!"".equals(commentInfo.reply_message) && commentInfo.reply_message != null) {
            holder.replyLayout.setVisibility(View.VISIBLE);
            holder.replyMsg.setText(commentInfo.reply_message);
        }else {
            holder.replyLayout.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * 获取今天开始时刻的时间戳（秒）
     *
     * @return 时间戳
     */
    private int getDayStart() {
        int dayMillis = 86400000;
        long now = Long.valueOf(System.currentTimeMillis());

        // Integer division truncates the local time to a whole day in milliseconds.
        long dayStartMillis = (now + TimeZone.getDefault().getRawOffset()) / dayMillis * dayMillis;
        // Example with a raw offset of 28,800,000 ms and now = 100,000,000 ms: (100,000,000 +
        // 28,800,000) / 86,400,000 = 1. Multiplying by 86,400,000 gives local midnight, and
        // subtracting the offset gives 57,600,000 ms, returned as 57,600 seconds.
        int dayStartSeconds = Integer.parseInt(String.valueOf((dayStartMillis - TimeZone.getDefault().getRawOffset()) / 1000));
        return dayStartSeconds;
    }

    /**
     * 格式化时间显示
     *
     * @param value 时间戳
     * @return String
     */
    private String formatTime(int value) {
        //当前时间（秒）
        int hours = (int) (System.currentTimeMillis() / 1000);

        String result = "";

        //1. 一天内
        if (value > getDayStart()) {
            // Counts whole hours since posting, truncated, so a comment from 5,400 seconds ago
            // yields 1.
            int diff = (hours - value) / 3600;
            result = diff + "小时前";
        }

        //2. 一天前
        if (value >= getDayStart() - 24 * 60 * 60 && value < getDayStart()) {
            // Covers the 86,400 seconds before today's start, and the label keeps characters 11 to
            // 15 of the formatted date-time string.
            result = "昨天 " + AppUtils2.formatDateTimeSeconds(String.valueOf(value)).substring(11, 16);
        }

        //3. 二天前
        if (value < getDayStart() - 24 * 60 * 60) {
            // Anything older than yesterday's start shows the formatted string from index 2 to 15,
            // dropping its first two characters.
            result = AppUtils2.formatDateTimeSeconds(String.valueOf(value)).substring(2, 16);
        }

        return result;
    }


    static class CommentViewHolder {
        ImageView icon;
        TextView account;
        TextView content;
        TextView interval;
        TextView replyMsg;
        LinearLayout replyLayout;
    }
}
