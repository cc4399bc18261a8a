/*
 * Connects ShareAppActivity's nine tappable views and its erweima image to the activity's fields,
 * and can later undo that connection. For each tappable id the constructor finds the view in the
 * root and type-checks it into the activity field. It keeps its own reference and sets a listener
 * that forwards the clicked view to ShareAppActivity.onClick. erweima is only looked up and
 * stored, with no listener. unbind may run once: it clears every activity field and removes each
 * listener it set, and a second call throws IllegalStateException.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class ShareAppActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    private ShareAppActivity target;

    private View qqView;
    private View weixinView;
    private View pyqView;
    private View kongjianView;
    private View xlwbView;
    private View txwbView;
    private View facebookView;
    private View twitterView;
    /**
     * The ninth listener-bearing view; erweima has no field here because this class sets no
     * listener on it.
     */
    private View fuzhiView;

    public ShareAppActivity_ViewBinding(final ShareAppActivity target, View source) {
        this.target = target;

        View view;
        // The chained assignment keeps the view in the field, for unbind, and in the local used
        // below. findRequiredView throws if the id is missing, and the quoted text names the field
        // and method in that error.
        qqView =
        view = Utils.findRequiredView(source, R.id.qq, "field 'qq' and method 'onClick'");
        target.qq = Utils.castView(view, R.id.qq, "field 'qq'", RelativeLayout.class);
        // The debouncing listener ignores a click that follows another too closely, so a double
        // tap does not act twice before finish runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        weixinView =
        view = Utils.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onClick'");
        target.weixin = Utils.castView(view, R.id.weixin, "field 'weixin'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        pyqView =
        view = Utils.findRequiredView(source, R.id.pyq, "field 'pyq' and method 'onClick'");
        // pyq is cast to LinearLayout, so the layout and the activity field must both use that
        // type.
        target.pyq = Utils.castView(view, R.id.pyq, "field 'pyq'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        kongjianView =
        view = Utils.findRequiredView(source, R.id.kongjian, "field 'kongjian' and method 'onClick'");
        target.kongjian = Utils.castView(view, R.id.kongjian, "field 'kongjian'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        xlwbView =
        view = Utils.findRequiredView(source, R.id.xlwb, "field 'xlwb' and method 'onClick'");
        target.xlwb = Utils.castView(view, R.id.xlwb, "field 'xlwb'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        txwbView =
        view = Utils.findRequiredView(source, R.id.txwb, "field 'txwb' and method 'onClick'");
        target.txwb = Utils.castView(view, R.id.txwb, "field 'txwb'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        facebookView =
        view = Utils.findRequiredView(source, R.id.facebool, "field 'facebool' and method 'onClick'");
        target.facebool = Utils.castView(view, R.id.facebool, "field 'facebool'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        twitterView =
        view = Utils.findRequiredView(source, R.id.twitter, "field 'twitter' and method 'onClick'");
        target.twitter = Utils.castView(view, R.id.twitter, "field 'twitter'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The copy target forwards to the same onClick, which tells it apart by R.id.fuzhi.
        fuzhiView =
        view = Utils.findRequiredView(source, R.id.fuzhi, "field 'fuzhi' and method 'onClick'");
        target.fuzhi = Utils.castView(view, R.id.fuzhi, "field 'fuzhi'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // findRequiredViewAsType does the lookup and the ImageView check in one call; no listener
        // is set, because the activity's handler adds a long-click listener later.
        target.erweima = Utils.findRequiredViewAsType(source, R.id.erweima, "field 'erweima'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShareAppActivity target = this.target;
        // Reading target and then nulling it makes a second unbind fail at once instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qq = null;
        target.weixin = null;
        target.pyq = null;
        target.kongjian = null;
        target.xlwb = null;
        target.txwb = null;
        target.facebool = null;
        target.twitter = null;
        target.fuzhi = null;
        // erweima is only nulled here; the long-click listener the activity set on it stays
        // attached to the view.
        target.erweima = null;

        // Each click listener holds the activity, so removing it before dropping the view
        // reference stops the views from keeping the activity reachable.
        qqView.setOnClickListener(null);
        qqView = null;
        weixinView.setOnClickListener(null);
        weixinView = null;
        pyqView.setOnClickListener(null);
        pyqView = null;
        kongjianView.setOnClickListener(null);
        kongjianView = null;
        xlwbView.setOnClickListener(null);
        xlwbView = null;
        txwbView.setOnClickListener(null);
        txwbView = null;
        facebookView.setOnClickListener(null);
        facebookView = null;
        twitterView.setOnClickListener(null);
        twitterView = null;
        fuzhiView.setOnClickListener(null);
        fuzhiView = null;
    }
}
