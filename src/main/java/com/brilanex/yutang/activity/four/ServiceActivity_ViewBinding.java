/*
 * Links ServiceActivity's annotated fields to views found in source, and sends back clicks to its
 * no-argument onClick(), in the form ButterKnife.bind uses. unbind drops the target and removes
 * the back listener.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class ServiceActivity_ViewBinding implements Unbinder {
    private ServiceActivity target;

    private View backView;

    public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
        this.target = target;

        target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        // findRequiredView fails with the given description if the id is missing, so the layout
        // must contain back as well as tou and title.
        View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        backView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before it calls target.onClick().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        target = null;

        // Removes the click listener so the back view no longer refers to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
