/*
 * Connects VersionDialog's annotated view fields to views found by id in a source view, and routes
 * taps on the upgrade and close views to the dialog's onClick. The constructor fills the fields
 * and keeps the two clickable views, so unbind can later detach their listeners and null every
 * field. unbind may run only once, because target is cleared on the first call and a second call
 * throws.
 */
package com.brilanex.yutang.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.brilanex.yutang.R;

public class VersionDialog_ViewBinding implements Unbinder {
    private VersionDialog target;

    private View upgradeView;
    private View btnCloseView;

    public VersionDialog_ViewBinding(VersionDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or has the wrong type, and the quoted
        // field name goes into that error message.
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RoundCornerProgressBar.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.percent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'percent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.upgrade, "field 'upgrade' and method 'onClick'");
        target.upgrade = Utils.castView(view, R.id.upgrade, "field 'upgrade'", TextView.class);
        upgradeView = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // released on the main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btn_close' and method 'onClick'");
        target.btn_close = Utils.castView(view, R.id.btn_close, "field 'btn_close'", Button.class);
        btnCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        VersionDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind fails at the check above instead of
        // touching views that are already nulled.
        this.target = null;

        target.progressbar = null;
        target.tvContent = null;
        target.percent = null;
        target.upgrade = null;
        target.btn_close = null;

        // Removing the listeners stops the views from holding a reference back to the dialog
        // through the anonymous classes.
        upgradeView.setOnClickListener(null);
        upgradeView = null;
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
    }
}
