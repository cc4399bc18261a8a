/*
 * Fills DownloadActivity's five view fields and sends taps on back to its no-argument onClick.
 * backView is kept so that unbind can detach that listener after nulling the fields. unbind throws
 * if it is called twice.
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

public class DownloadActivity_ViewBinding implements Unbinder {

    private DownloadActivity target;

    private View backView;

    public DownloadActivity_ViewBinding(DownloadActivity target, View source) {
        this.target = target;

        target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
        // back is found as a View and then cast to ImageView to match the field in
        // DownloadActivity; a layout with another view type at that id fails at bind time.
        View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                // No view is passed, because the activity's onClick takes no parameters.
                target.onClick();
            }
        });
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
        target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DownloadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.status_bar = null;
        target.back = null;
        target.list = null;
        target.errorText = null;
        target.errorLayout = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
