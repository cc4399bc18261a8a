/*
 * Adapts a list of Record items for a ListView, showing each name, plus a header with the item's
 * value above the first item of each group. Groups are keyed on the first character of getValue(),
 * so a group gets a single header only when items sharing a first character sit next to each
 * other.
 */
package com.mc.developmentkit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.mc.developmentkit.model.Record;
import com.quatadex.android.R;

import java.util.List;

public class ContactAdapter extends BaseAdapter implements SectionIndexer {
    private List<Record> items = null;
    private Context context;

    public ContactAdapter(Context context, List<Record> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Replaces the list reference and redraws; the adapter keeps the caller's list object itself.
     */
    public void setItems(List<Record> items) {
        this.items = items;
        notifyDataSetChanged();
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

    private class ViewHolder {
        TextView titleText;
        TextView catalogText;
    }

    @Override
    public View getView(int pos, View view, ViewGroup group) {
        ViewHolder holder;
        final Record item = items.get(pos);
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item, null);
            holder.titleText = (TextView) view.findViewById(R.id.title);
            holder.catalogText = (TextView) view.findViewById(R.id.catalog);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // A header shows when this position is the first one whose upper-cased first character
        // equals this item's first character. For values A, A, B, only positions 0 and 2 get one.
        if (pos == getPositionForSection(getSectionForPosition(pos))) {
            holder.catalogText.setVisibility(View.VISIBLE);
            holder.catalogText.setText(item.getValue());
        } else {
            holder.catalogText.setVisibility(View.GONE);
        }
        holder.titleText.setText(items.get(pos).getName());
        return view;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan from the top, run once per getView; it returns -1 when no item matches.
        for (int i = 0; i < getCount(); i++) {
            if (items.get(i).getValue().toUpperCase().charAt(0) == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int pos) {
        // Every value must be non-empty, since charAt(0) is read.
        return items.get(pos).getValue().charAt(0);
    }
}
