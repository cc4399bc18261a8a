/*
 * Connects ShareActivity's eight share-target views to its fields and to its onClick handler, and
 * can later undo that connection. The constructor looks up each id in the given root view and
 * stores it in the matching activity field after a type check. It also keeps its own reference to
 * the view and sets a listener that forwards the clicked view to ShareActivity.onClick. unbind may
 * run only once: it clears the activity fields and removes every listener, so neither the views
 * nor the activity stay reachable through this object.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class ShareActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private ShareActivity target;

    /**
     * These references exist only so that unbind can remove the listeners; the activity's own
     * fields are cleared separately.
     */
    private View qqView;
    private View weixinView;
    private View pyqView;
    private View kongjianView;
    private View xlwbView;
    private View txwbView;
    private View facebookView;
    private View twitterView;

    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        View view;
        // The chained assignment stores the found view both in the field, for unbind, and in the
        // local used below. findRequiredView throws if the id is absent, and the quoted text names
        // the field and method in that error.
        qqView =
        view = Utils.findRequiredView(source, R.id.qq, "field 'qq' and method 'onClick'");
        // castView throws if the view is not a RelativeLayout, so the layout must match the
        // declared field type.
        target.qq = Utils.castView(view, R.id.qq, "field 'qq'", RelativeLayout.class);
        // The debouncing listener ignores a click that arrives too soon after the previous one, so
        // a double tap does not share twice. doClick passes the clicked view on, and
        // ShareActivity.onClick then switches on its id.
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
        // pyq is the one LinearLayout target, and this cast must agree with the field type
        // declared in ShareActivity.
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
        // The facebool id is kept under the name facebookView, and unbind clears it under that
        // name.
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
    }

    @Override
    public void unbind() {
        ShareActivity target = this.target;
        // Reading target and then nulling it makes a second unbind fail straight away instead of
        // writing into fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the bound views.
        target.qq = null;
        target.weixin = null;
        target.pyq = null;
        target.kongjian = null;
        target.xlwb = null;
        target.txwb = null;
        target.facebool = null;
        target.twitter = null;

        // Each listener is removed before its view reference is dropped, because the listener
        // holds the activity and would otherwise keep it reachable from the view.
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
    }
}
