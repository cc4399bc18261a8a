/*
 * Shows a list of account strings, building and binding each row through an XiaohaoHolder, with
 * the first row labelled differently from the others. The list can be replaced through the public
 * field or through setAccounts.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.yutang.holder.XiaohaoHolder;

import java.util.ArrayList;
import java.util.List;

public class AccountAdapter extends BaseAdapter {
    public List<String> accounts = new ArrayList<>();
    private Activity activity;

    public AccountAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        XiaohaoHolder holder = null;
        if (convertView == null) {
            holder = new XiaohaoHolder();
        } else {
            // A recycled row must carry its XiaohaoHolder as the view tag, since this cast reads
            // it back.
            holder = (XiaohaoHolder) convertView.getTag();
        }
        // Position 0 gets the prefix "主号：" and every other row gets "小号："; for example, accounts
        // [a, b] show "主号：a" then "小号：b".
        holder.bind((position == 0 ? "主号：" : "小号：") + accounts.get(position), position, activity);
        return holder.getView();
    }

    public void setAccounts(List<String> accounts) {
        this.accounts = accounts;
    }
}
