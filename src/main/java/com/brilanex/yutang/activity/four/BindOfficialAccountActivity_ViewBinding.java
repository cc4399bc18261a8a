package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.brilanex.yutang.view.SwitchButton;

/**
 * Binds BindOfficialAccountActivity's view fields and its onClick views. unbind reverses exactly these
 * bindings.
 */
public class BindOfficialAccountActivity_ViewBinding implements Unbinder {
    private static final int[] CLICKS = {R.id.back, R.id.tv_to_authorize, R.id.tv_attention_to, R.id.tv_duplicate_account, R.id.open_the_notice};
    private BindOfficialAccountActivity target;
    private final View[] clickViews = new View[CLICKS.length];

    public BindOfficialAccountActivity_ViewBinding(final BindOfficialAccountActivity target, View source) {
        this.target = target;
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_step_first = Utils.findRequiredViewAsType(source, R.id.tv_step_first, "field 'tv_step_first'", TextView.class);
        target.tv_step_first_ = Utils.findRequiredViewAsType(source, R.id.tv_step_first_, "field 'tv_step_first_'", TextView.class);
        target.tv_step_second = Utils.findRequiredViewAsType(source, R.id.tv_step_second, "field 'tv_step_second'", TextView.class);
        target.tv_step_second_ = Utils.findRequiredViewAsType(source, R.id.tv_step_second_, "field 'tv_step_second_'", TextView.class);
        target.tv_step_third = Utils.findRequiredViewAsType(source, R.id.tv_step_third, "field 'tv_step_third'", TextView.class);
        target.tv_step_third_ = Utils.findRequiredViewAsType(source, R.id.tv_step_third_, "field 'tv_step_third_'", TextView.class);
        target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.open_the_notice, "field 'mRelativeLayout'", RelativeLayout.class);
        target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", SwitchButton.class);
        target.tv_duplicate_account = Utils.findRequiredViewAsType(source, R.id.tv_duplicate_account, "field 'tv_duplicate_account'", TextView.class);
        target.tv_attention_to = Utils.findRequiredViewAsType(source, R.id.tv_attention_to, "field 'tv_attention_to'", TextView.class);
        target.tv_to_authorize = Utils.findRequiredViewAsType(source, R.id.tv_to_authorize, "field 'tv_to_authorize'", TextView.class);
        for (int i = 0; i < CLICKS.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onClick'");
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        BindOfficialAccountActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.back = null;
        target.mRecyclerView = null;
        target.tv_step_first = null;
        target.tv_step_first_ = null;
        target.tv_step_second = null;
        target.tv_step_second_ = null;
        target.tv_step_third = null;
        target.tv_step_third_ = null;
        target.status_bar = null;
        target.mRelativeLayout = null;
        target.mSwitchButton = null;
        target.tv_duplicate_account = null;
        target.tv_attention_to = null;
        target.tv_to_authorize = null;
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
