/*
 * Shows one comment row. createView inflates the layout and binds an image and three text views
 * through MyPinglunHolder_ViewBinding. onBind casts the item to PinglunBean, loads or clears the
 * icon, and writes the name, the content and a minute-precision time.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.bean.PinglunBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseViewHolder2;
import com.mc.developmentkit.utils.CommonUtils;

import org.xutils.x;

public class MyPinglunHolder extends BaseViewHolder2 {
    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.interval)
    TextView time;

    @BindView(R.id.conte)
    TextView conte;

    @Override
    protected void onBind(Object item, int index, Activity activity) {
        fillPinglun((PinglunBean) item, index, activity);
    }

    protected void fillPinglun(PinglunBean item, int index, Activity activity) {
        // Both null and empty icon values take the else branch.
        if (item.icon != null && !item.icon.equals("")) {
            CommonUtils.loadImage(icon, item.icon);
        } else {
            // Clearing the drawable keeps a view that is bound again from showing the image of an
            // earlier item.
            icon.setImageDrawable(null);
        }
        name.setText(item.name);
        conte.setText(item.conte);
        // The time is formatted to minutes with the same pattern as the points rows.
        time.setText(CommonUtils.formatTimestamp(item.time, "yyyy-MM-dd HH:mm"));
    }

    @Override
    protected View createView() {
        final View view = LinearLayout.inflate(x.app(), R.layout.holder_mypinglun, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }
}
