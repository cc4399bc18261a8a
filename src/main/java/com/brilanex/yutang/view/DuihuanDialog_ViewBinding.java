/*
 * Binds DuihuanDialog's fields and click handling to the views of its inflated layout. The
 * constructor looks up each view by id and fails if any is missing. It assigns each view to the
 * dialog's package-visible field and routes ok and cancel taps to the dialog's onClick. unbind
 * reverses all of this and may run only once.
 */
package com.brilanex.yutang.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class DuihuanDialog_ViewBinding implements Unbinder {
    private DuihuanDialog target;

    /**
     * These views are kept so unbind can remove their listeners after the dialog's fields are
     * cleared.
     */
    private View okView;

    private View cancelView;

    public DuihuanDialog_ViewBinding(final DuihuanDialog target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
        target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
        okView = view;
        // The debouncing listener filters rapid repeat taps before forwarding them to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
        target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    }

    @Override
    public void unbind() {
        DuihuanDialog target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.ok = null;
        target.cancel = null;
        target.context = null;
        target.jifen = null;

        // Clearing the listeners drops their references to the dialog.
        okView.setOnClickListener(null);
        okView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
