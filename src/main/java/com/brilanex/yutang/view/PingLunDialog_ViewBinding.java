/*
 * ButterKnife binding for PingLunDialog. It fills title, ok, cancel and edtCon from source and
 * sends clicks on cancel to the dialog's no-argument onClick, which dismisses it. The ok view gets
 * no listener here; the dialog attaches its own in onCreate.
 */
package com.brilanex.yutang.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class PingLunDialog_ViewBinding implements Unbinder {
    private View cancelSource;
    private PingLunDialog target;

    public PingLunDialog_ViewBinding(PingLunDialog target, View source) {
        this.target = target;
        target.title = (TextView) Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.ok = (TextView) Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
        View cancelView = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = (TextView) Utils.castView(cancelView, R.id.cancel, "field 'cancel'", TextView.class);
        this.cancelSource = cancelView;
        // The clicked view is dropped because the target method takes no argument.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick();
            }
        });
        target.edtCon = (EditText) Utils.findRequiredViewAsType(source, R.id.edt_con, "field 'edtCon'", EditText.class);
    }

    @Override
    public void unbind() {
        PingLunDialog target = this.target;
        // Only the first unbind succeeds; after it target is null and any further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.ok = null;
        target.cancel = null;
        target.edtCon = null;

        // cancel is the only view given a listener here, so it is the only one cleared.
        cancelSource.setOnClickListener(null);
        cancelSource = null;
    }
}
