/*
 * Shows one points-earned row. createView inflates the row layout and ButterKnife fills its three
 * text views through JiFenHQHandler_ViewBinding. onBind casts the item to JiFenBean and writes the
 * name, a minute-precision time and a plus-signed amount into those views.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.bean.JiFenBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseViewHolder2;
import com.mc.developmentkit.utils.CommonUtils;

import org.xutils.x;

public class JiFenHQHandler extends BaseViewHolder2 {
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.interval)
    TextView time;

    @BindView(R.id.jifen)
    TextView jifen;

    @Override
    protected void onBind(Object item, int index, Activity activity) {
        // The cast throws ClassCastException if anything other than a JiFenBean is bound here.
        fillJiFenData((JiFenBean)item, index, activity);
    }

    protected void fillJiFenData(JiFenBean item, int index, Activity activity) {
        name.setText(item.name);
        time.setText(CommonUtils.formatTimestamp(item.time, "yyyy-MM-dd HH:mm"));
        // The sign is plain text put in front of the value, so an amount of 20 shows as +20.
        jifen.setText("+" + item.jifen);
    }

    @Override
    protected View createView() {
        final View view = LinearLayout.inflate(x.app(), R.layout.holder_jifen_huoqu, null);
        ButterKnife.bind(this, view);
        // Storing the holder as the view's tag lets code that only has the view get back to this
        // holder.
        view.setTag(this);
        return view;
    }
}
