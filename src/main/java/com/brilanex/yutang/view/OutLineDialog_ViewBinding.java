/*
 * ButterKnife binding for OutLineDialog. It finds the confirm view, stores it in the confrim field
 * and sends its clicks to target.onClick with the clicked view. unbind clears the field and the
 * listener, and may run only once.
 */
package com.brilanex.yutang.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class OutLineDialog_ViewBinding implements Unbinder {
    private View confirmView;
    private OutLineDialog target;

    public OutLineDialog_ViewBinding(OutLineDialog target, View source) {
        this.target = target;
        // The message names the confrim field as spelled in the dialog; the lookup throws with it
        // when the id is missing.
        View confirm = Utils.findRequiredView(source, R.id.confirm, "field 'confrim' and method 'onClick'");
        target.confrim = (TextView) Utils.castView(confirm, R.id.confirm, "field 'confrim'", TextView.class);
        this.confirmView = confirm;
        confirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        OutLineDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.confrim = null;

        // Clearing the listener drops the anonymous class's reference to the dialog.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
