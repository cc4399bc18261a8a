/*
 * Shows a list of plain name strings, one per item_select_xiaohao row, and caches the row's
 * TextView in a tag holder so recycled rows only get their text replaced. The list is the caller's
 * own, kept by reference.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.yutang.R;

import java.util.ArrayList;
import java.util.List;

public class XiaohaoNameAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * The constructor replaces this initial empty list with its argument.
     */
    private List<String> names = new ArrayList<>();

    public XiaohaoNameAdapter(Activity a, List<String> names) {
        activity = a;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        XiaohaoViewHolder holder;
        View view;
        if (convertView == null) {
            //不重用布局情况
            holder = new XiaohaoViewHolder();
            view = LinearLayout.inflate(activity, R.layout.item_select_xiaohao, null);
            // The TextView is looked up once per inflated row and reused for each later binding.
            holder.nameView = (TextView) view.findViewById(R.id.xiaohao_name);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (XiaohaoViewHolder) view.getTag();
        }

        // Each binding overwrites the text, so a recycled row never shows its previous name.
        holder.nameView.setText(names.get(position));
        return view;
    }

    private class XiaohaoViewHolder {
        TextView nameView;
    }
}
