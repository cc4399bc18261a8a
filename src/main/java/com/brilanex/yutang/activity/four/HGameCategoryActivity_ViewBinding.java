/*
 * Connects HGameCategoryActivity's view fields to the views in its layout and routes clicks on the
 * back and search views to the activity's onClick(View), which tells them apart by id. The
 * constructor fills each package-visible field by id. unbind clears those fields and detaches both
 * click listeners, and it may be called only once.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.liaoinstan.springview.widget.SpringView;

public class HGameCategoryActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value means the bindings were already cleared.
     */
    private HGameCategoryActivity target;

    /**
     * Both click views are kept so unbind can remove the listeners it added to them.
     */
    private View backView;
    private View sreachView;

    public HGameCategoryActivity_ViewBinding(final HGameCategoryActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws with the quoted field name when the id is missing or the view
        // has another type.
        target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The search view gets its own debounced listener but calls the same onClick, passing in
        // the clicked view.
        view = Utils.findRequiredView(source, R.id.sreach, "field 'sreach' and method 'onClick'");
        target.sreach = Utils.castView(view, R.id.sreach, "field 'sreach'", ImageView.class);
        sreachView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", EditText.class);
        target.gameList = Utils.findRequiredViewAsType(source, R.id.gameList, "field 'gameList'", ListView.class);
        target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
        target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HGameCategoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first, so a second unbind throws at the check above.
        this.target = null;

        target.tou = null;
        target.back = null;
        target.title = null;
        target.sreach = null;
        target.gameName = null;
        target.gameList = null;
        target.springview = null;
        target.errorText = null;
        target.errorLayout = null;

        backView.setOnClickListener(null);
        backView = null;
        sreachView.setOnClickListener(null);
        sreachView = null;
    }
}
