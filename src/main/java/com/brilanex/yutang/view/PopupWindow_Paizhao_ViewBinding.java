/*
 * ButterKnife binding for PopupWindow_Paizhao that fills paizhao, xiangce and cancel from the
 * popup's content view and nulls them in unbind. The popup sets its own click handling.
 */
package com.brilanex.yutang.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class PopupWindow_Paizhao_ViewBinding implements Unbinder {
    private PopupWindow_Paizhao target;

    public PopupWindow_Paizhao_ViewBinding(PopupWindow_Paizhao target, View source) {
        this.target = target;
        target.paizhao = (TextView) Utils.findRequiredViewAsType(source, R.id.paizhao, "field 'paizhao'", TextView.class);
        target.xiangce = (TextView) Utils.findRequiredViewAsType(source, R.id.xiangce, "field 'xiangce'", TextView.class);
        target.cancel = (TextView) Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    }

    @Override
    public void unbind() {
        PopupWindow_Paizhao target = this.target;
        // A second unbind throws because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.paizhao = null;
        target.xiangce = null;
        target.cancel = null;
    }
}
