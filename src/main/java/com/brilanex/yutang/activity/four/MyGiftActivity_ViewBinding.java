/*
 * Binds MyGiftActivity's tou, back and title fields to views found in the source view, and routes
 * clicks on back through a debouncing listener to target.onClick(). unbind clears those fields and
 * the click listener; a second call throws IllegalStateException.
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

public class MyGiftActivity_ViewBinding implements Unbinder {
    private MyGiftActivity target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View backView;

    public MyGiftActivity_ViewBinding(final MyGiftActivity target, View source) {
        this.target = target;

        View view;
        target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        // Throws if the view is missing or has the wrong type; the quoted text names the field in
        // the error message.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        backView = view;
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
        MyGiftActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.tou = null;
        target.back = null;
        target.title = null;

        backView.setOnClickListener(null);
        backView = null;

    }
}
