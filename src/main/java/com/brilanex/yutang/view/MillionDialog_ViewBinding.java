/*
 * ButterKnife binding for MillionDialog that fills its title, context, ok and cancel fields from
 * source and nulls them again in unbind. It attaches no click handlers.
 */
package com.brilanex.yutang.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class MillionDialog_ViewBinding implements Unbinder {
    private MillionDialog target;

    public MillionDialog_ViewBinding(MillionDialog target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view is not a TextView.
        target.title = (TextView) Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.context = (TextView) Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
        target.ok = (TextView) Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
        target.cancel = (TextView) Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    }

    @Override
    public void unbind() {
        MillionDialog target = this.target;
        // unbind works once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.context = null;
        target.ok = null;
        target.cancel = null;
    }
}
