/*
 * Binds BangBiActivity's annotated fields to views found by id under source, and sends clicks on
 * back to target.onClick through a debouncing listener, which ignores rapid repeat clicks. Each
 * required lookup throws if the id is missing or the view has another type.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.brilanex.yutang.view.WaveView;
import com.mc.developmentkit.views.SpringView;

/**
 * 绑币
 */
public class BangBiActivity_ViewBinding implements Unbinder {
    private BangBiActivity target;

    private View backView;

    public BangBiActivity_ViewBinding(final BangBiActivity target, View source) {
        this.target = target;

        View view;
        target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", WaveView.class);
        target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        // back is fetched as a plain View first, so that the same instance gets the click listener
        // and, after the cast, the field; backView keeps it.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", TextView.class);
        target.toubu = Utils.findRequiredViewAsType(source, R.id.toubu, "field 'toubu'", RelativeLayout.class);
        target.bangbiListview = Utils.findRequiredViewAsType(source, R.id.bangbi_listview, "field 'bangbiListview'", ListView.class);
        target.bangbiSpringview = Utils.findRequiredViewAsType(source, R.id.bangbi_springview, "field 'bangbiSpringview'", SpringView.class);
    }

    /**
     * Does nothing: the fields and the click listener stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
