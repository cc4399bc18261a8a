/*
 * Connects HFiveActivity's view fields to the views in its layout and wires the back view's click
 * to the activity's onClick. The constructor looks up each view by id and writes it into the
 * matching package-visible field. unbind reverses this by clearing the fields and the back
 * listener, and it may be called only once.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.SpringView;

public class HFiveActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value is how a second unbind is
     * detected.
     */
    private HFiveActivity target;

    /**
     * Kept only so unbind can remove the click listener that was put on the back view.
     */
    private View backView;

    public HFiveActivity_ViewBinding(final HFiveActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the quoted field when the view is absent
        // or of another type, so the layout must contain every one of these ids.
        target.ll01 = Utils.findRequiredViewAsType(source, R.id.floater, "field 'll01'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        backView = view;
        // The debounced listener calls the activity's no-argument onClick, which finishes the
        // screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
        target.rlAddBill = Utils.findRequiredViewAsType(source, R.id.rlAddBill, "field 'rlAddBill'", RelativeLayout.class);
        target.tou1 = Utils.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
        target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
        target.textView_Seach = Utils.findRequiredViewAsType(source, R.id.view_search, "field 'textView_Seach'", RelativeLayout.class);
        target.relativeLayoutToRecent = Utils.findRequiredViewAsType(source, R.id.relativeLayout_to_recent, "field 'relativeLayoutToRecent'", RelativeLayout.class);
        target.recentGame = Utils.findRequiredViewAsType(source, R.id.recent_game, "field 'recentGame'", RelativeLayout.class);
        target.tv_recent = Utils.findRequiredViewAsType(source, R.id.tv_recent, "field 'tv_recent'", TextView.class);
        target.tu_recent = Utils.findRequiredViewAsType(source, R.id.tu_recent, "field 'tu_recent'", ImageView.class);
        target.startGameRecent = Utils.findRequiredViewAsType(source, R.id.start_game_recent, "field 'startGameRecent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HFiveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind throw at the check above
        // instead of running twice.
        this.target = null;

        target.ll01 = null;
        target.back = null;
        target.rlAddBill = null;
        target.tou1 = null;
        target.springview = null;
        target.textView_Seach = null;
        target.relativeLayoutToRecent = null;
        target.recentGame = null;
        target.tv_recent = null;
        target.tu_recent = null;
        target.startGameRecent = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
