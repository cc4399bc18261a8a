/*
 * Shows a list of plain strings in deal_item rows and highlights the row at selectedIndex in
 * orange, leaving all other rows black.
 */
package com.brilanex.yutang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilanex.yutang.R;

import java.util.List;

public class DealItemAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;
    /**
     * Private and only ever read, so row 0 stays the highlighted row.
     */
    private int selectedIndex = 0;

    public DealItemAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DealViewHolder viewHolder = null;
        // 初始化View View对象的作用就是为ListView的一行进行布局
        if (convertView == null) {

            // Inflated with no parent, so layout parameters on the row XML's root are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.deal_item, null);
            viewHolder = new DealViewHolder();
            viewHolder.text = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DealViewHolder) convertView.getTag();
        }
        viewHolder.text.setText(items.get(position));
        // Both branches set a colour because a recycled row keeps its previous colour; for
        // example, row 0's view reused at row 5 is turned back to #000000.
        if (position == selectedIndex) {
            viewHolder.text.setTextColor(Color.parseColor("#ea7500"));
        } else {
            viewHolder.text.setTextColor(Color.parseColor("#000000"));
        }
        return convertView;
    }

    private class DealViewHolder {
        TextView text;
    }

}
