/*
 * Finds the list and the SpringView by id in the inflated view and stores them in the fragment's
 * bound fields; unbind sets those fields to null and forgets the fragment.
 */
package com.brilanex.yutang.Fragment.kaifu;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.SpringView;

public class H5KaifuFragment_ViewBinding implements Unbinder {
    private H5KaifuFragment target;

    public H5KaifuFragment_ViewBinding(H5KaifuFragment target, View v) {
        this.target = target;
        target.listview = Utils.findRequiredViewAsType(v, R.id.listview, "field 'listview'", ListView.class);
        target.springview = Utils.findRequiredViewAsType(v, R.id.springview, "field 'springview'", SpringView.class);
    }

    @Override
    public void unbind() {
        H5KaifuFragment target = this.target;
        // Repeated unbind calls stop here, since the first call cleared target.
        if (target == null) {
            return;
        }
        this.target = null;
        target.listview = null;
        target.springview = null;
    }
}
