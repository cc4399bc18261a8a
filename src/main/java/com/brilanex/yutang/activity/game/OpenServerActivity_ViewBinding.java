/*
 * Connects OpenServerActivity's annotated fields to views found in the given source view, and
 * routes clicks on the reminders and back views to the activity's onClick through
 * DebouncingOnClickListener. Utils makes the constructor fail when a required view is missing or
 * has the wrong type. unbind clears the fields and both listeners and can run only once.
 */
package com.brilanex.yutang.activity.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class OpenServerActivity_ViewBinding implements Unbinder {
    private OpenServerActivity target;

    private View viewReminders;
    private View viewBack;

    public OpenServerActivity_ViewBinding(final OpenServerActivity target, View source) {
        this.target = target;

        View view;
        target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'mRecyclerView'", RecyclerView.class);
        target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
        // The reminders view serves as both the tv_remind field and a click target, so it is
        // looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_reminders, "field 'tv_remind' and method 'onClick'");
        target.tv_remind = Utils.castView(view, R.id.tv_reminders, "field 'tv_remind'", TextView.class);
        viewReminders = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OpenServerActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.status_bar = null;
        target.mRecyclerView = null;
        target.note = null;
        target.tv_remind = null;

        // The listeners are removed so the views stop calling into the released activity.
        viewReminders.setOnClickListener(null);
        viewReminders = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
