/*
 * Fills DiscountZoneActivity's nine view fields and routes clicks on back and sreach to its
 * onClick(View). The two clickable views are kept in backView and searchView so that unbind can
 * remove their listeners as well as null the fields. unbind may run only once and throws if called
 * again.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.SpringView;

public class DiscountZoneActivity_ViewBinding implements Unbinder {

    private DiscountZoneActivity target;

    private View backView;
    private View searchView;

    public DiscountZoneActivity_ViewBinding(DiscountZoneActivity target, View source) {
        this.target = target;

        target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        // The view is found as a plain View and then cast, so one reference serves both as the
        // field and as the click source.
        View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        backView = view;
        // DebouncingOnClickListener drops clicks that follow the first in quick succession, so a
        // double tap does not call finish or search twice.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through so that onClick can switch on its id.
                target.onClick(clickedView);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.sreach, "field 'sreach' and method 'onClick'");
        target.sreach = Utils.castView(view1, R.id.sreach, "field 'sreach'", ImageView.class);
        searchView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", EditText.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
        target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DiscountZoneActivity target = this.target;
        // A second unbind throws here because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tou = null;
        target.back = null;
        target.title = null;
        target.sreach = null;
        target.gameName = null;
        target.listview = null;
        target.springview = null;
        target.errorText = null;
        target.errorLayout = null;

        // Removing the listeners drops their hold on target, which the anonymous listener classes
        // captured from the constructor parameter.
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
