/*
 * ButterKnife binding for PopupWindow_ShaiXuan. It finds cha, quanbu, shop and ptb in source and
 * wires cha's clicks to target.onClick. The popup's constructor runs this through ButterKnife.bind
 * and then sets its own listener on cha, which takes the place of this one. unbind clears the four
 * fields and cha's listener, and may run only once.
 */
package com.brilanex.yutang.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class PopupWindow_ShaiXuan_ViewBinding implements Unbinder {
    private View chaSources;
    private PopupWindow_ShaiXuan target;

    public PopupWindow_ShaiXuan_ViewBinding(final PopupWindow_ShaiXuan target, View source) {
        this.target = target;
        // The description string appears in the exception if the id is missing from source.
        View chaView = Utils.findRequiredView(source, R.id.cha, "field 'cha' and method 'onClick'");
        target.cha = (ImageView) Utils.castView(chaView, R.id.cha, "field 'cha'", ImageView.class);
        // Kept so unbind can clear cha's listener. At that point it removes whatever listener cha
        // has, including the popup's dismiss handler.
        this.chaSources = chaView;
        chaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick();
            }
        });
        target.quanbu = (TextView) Utils.findRequiredViewAsType(source, R.id.quanbu, "field 'quanbu'", TextView.class);
        target.shop = (TextView) Utils.findRequiredViewAsType(source, R.id.shop, "field 'shop'", TextView.class);
        target.ptb = (TextView) Utils.findRequiredViewAsType(source, R.id.ptb, "field 'ptb'", TextView.class);
    }

    @Override
    public void unbind() {
        PopupWindow_ShaiXuan target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind throws.
        this.target = null;

        target.cha = null;
        target.quanbu = null;
        target.shop = null;
        target.ptb = null;

        chaSources.setOnClickListener(null);
        chaSources = null;
    }
}
