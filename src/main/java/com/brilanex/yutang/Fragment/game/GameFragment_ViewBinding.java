/*
 * Binds the tab RadioGroup, its six buttons and the ViewPager of a GameFragment, and routes clicks
 * on the search box and the classify button to GameFragment.onClick. unbind clears every bound
 * field and detaches both click listeners, so the views no longer reach the fragment.
 */
package com.brilanex.yutang.Fragment.game;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class GameFragment_ViewBinding implements Unbinder {
    private GameFragment target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners, since the
     * fragment has no fields for them.
     */
    private View viewSearch;
    private View viewClassify;

    public GameFragment_ViewBinding(final GameFragment target, View source) {
        this.target = target;

        // Every lookup throws when the id is missing or the view has another type, so a layout
        // mismatch shows at bind time rather than as a later null field.
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.rb_sellection = Utils.findRequiredViewAsType(source, R.id.rb_sellection, "field 'rb_sellection'", RadioButton.class);
        target.rb_h5 = Utils.findRequiredViewAsType(source, R.id.rb_h5, "field 'rb_h5'", RadioButton.class);
        target.rb_recommend = Utils.findRequiredViewAsType(source, R.id.rb_recommend, "field 'rb_recommend'", RadioButton.class);
        target.rb_hot = Utils.findRequiredViewAsType(source, R.id.rb_hot, "field 'rb_hot'", RadioButton.class);
        target.rb_new = Utils.findRequiredViewAsType(source, R.id.rb_new, "field 'rb_new'", RadioButton.class);
        target.rb_cq = Utils.findRequiredViewAsType(source, R.id.rb_cq, "field 'rb_cq'", RadioButton.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        viewSearch = Utils.findRequiredView(source, R.id.view_search, "method 'onClick'");
        // The debouncing listener ignores further clicks until a task posted after the first click
        // has run, so a quick double tap calls onClick once.
        viewSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewClassify = Utils.findRequiredView(source, R.id.classify, "method 'onClick'");
        viewClassify.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GameFragment target = this.target;
        if (target == null) {
            // target is cleared before the fields, so a second unbind returns here and never
            // touches the views that were already released.
            return;
        }
        this.target = null;

        target.rg = null;
        target.rb_sellection = null;
        target.rb_h5 = null;
        target.rb_recommend = null;
        target.rb_hot = null;
        target.rb_new = null;
        target.rb_cq = null;
        target.viewPager = null;

        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewClassify.setOnClickListener(null);
        viewClassify = null;
    }

}
