/*
 * Shows one string as a list row. createView inflates item_xiaohao and caches its text view.
 * onBind casts the item to String, and bindData shows it while also keeping the activity and the
 * string in fields.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseViewHolder2;

import org.xutils.x;

public class XiaohaoHolder extends BaseViewHolder2 {
    private Activity activity;
    private String label;
    TextView nameView;

    @Override
    protected void onBind(Object data, int position, Activity activity) {
        // Items must be Strings; any other type throws ClassCastException here.
        String bean = (String) data;
        bindData(bean, position, activity);
    }

    protected void bindData(String str, int position, Activity activity) {
        this.activity = activity;
        this.label = str;
        nameView.setText(str);


    }

    @Override
    protected View createView() {
        View view = View.inflate(x.app(), R.layout.item_xiaohao, null);
        nameView = (TextView) view.findViewById(R.id.xiaohaoname);
        view.setTag(this);

        return view;

    }
}
