/*
 * Backs a list of information entries with a BaseAdapter. Unlike its siblings it returns the real
 * bean from getItem and uses the position as the item id. Each row is filled by an
 * InformationHolder from the bean, its position and the Activity. setInformations replaces the
 * list and triggers a redraw.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.InformationBean;
import com.brilanex.yutang.holder.InformationHolder;

import java.util.ArrayList;
import java.util.List;

public class InformationAdapter2 extends BaseAdapter {
    public List<InformationBean> informations = new ArrayList<>();
    private final Activity activity;

    public InformationAdapter2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list, which setInformations will accept, is reported as zero rows instead of
        // throwing here.
        if (informations == null) {
            return 0;
        }
        return informations.size();
    }

    @Override
    public Object getItem(int position) {
        return informations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a row's id changes whenever entries before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InformationHolder holder;
        if (convertView == null) {
            holder = new InformationHolder();
        } else {
            // A reused row yields the InformationHolder kept in its tag; that holder is rebound to
            // the bean at the new position.
            holder = (InformationHolder) convertView.getTag();
        }
        holder.bind(informations.get(position), position, activity);
        return holder.getView();
    }

    public void setInformations(List<InformationBean> informations) {
        this.informations = informations;
        notifyDataSetChanged();
    }
}
