/*
 * ButterKnife binding for GiftDialog. The constructor finds the close, jihuoma and fuzhi views in
 * source, stores them in the dialog's fields and routes clicks on close and fuzhi to
 * target.onClick. unbind undoes all of this and may run only once.
 */
package com.brilanex.yutang.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class GiftDialog_ViewBinding implements Unbinder {
    private View closeSources;
    private View fuzhiSources;
    private GiftDialog target;

    public GiftDialog_ViewBinding(GiftDialog target, View source) {
        this.target = target;
        // findRequiredView throws an exception naming the field when the id is absent from source,
        // so a layout without these views cannot bind.
        View closeView = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
        target.close = (ImageView) Utils.castView(closeView, R.id.close, "field 'close'", ImageView.class);
        // The raw view is kept so unbind can clear its listener after the target reference is
        // gone.
        this.closeSources = closeView;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        target.jihuoma = (TextView) Utils.findRequiredViewAsType(source, R.id.jihuoma, "field 'jihuoma'", TextView.class);
        View fuzhiView = Utils.findRequiredView(source, R.id.fuzhi, "field 'fuzhi' and method 'onClick'");
        target.fuzhi = (TextView) Utils.castView(fuzhiView, R.id.fuzhi, "field 'fuzhi'", TextView.class);
        this.fuzhiSources = fuzhiView;
        fuzhiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
    }

    @Override
    public void unbind() {
        GiftDialog target = this.target;
        // A second unbind call throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.close = null;
        target.jihuoma = null;
        target.fuzhi = null;

        // Removing the listeners drops the anonymous classes' references to the dialog.
        closeSources.setOnClickListener(null);
        closeSources = null;
        fuzhiSources.setOnClickListener(null);
        fuzhiSources = null;
    }
}
