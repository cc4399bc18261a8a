/*
 * Binds AppointmentPhoneActivity's views. The constructor assigns status_bar and wires the back
 * view to target.onClick through a debouncing listener. unbind undoes both and may run only once.
 * Each constructor lookup throws if the view is absent from the layout.
 */
package com.brilanex.yutang.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class AppointmentPhoneActivity_ViewBinding implements Unbinder {
    private AppointmentPhoneActivity target;

    private View backView;

    public AppointmentPhoneActivity_ViewBinding(final AppointmentPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
        // The description string names the bound method, so a missing R.id.back reports which
        // method needed it.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        // DebouncingOnClickListener drops a click that arrives while the previous one is still
        // being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AppointmentPhoneActivity target = this.target;
        // target is nulled on the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.status_bar = null;

        // Detaching the listener drops the reference from the view back to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
