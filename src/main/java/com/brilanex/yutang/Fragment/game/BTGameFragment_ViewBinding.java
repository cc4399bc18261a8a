/*
 * Binds the refresh view, the list and the content layout of a BTGameFragment from its inflated
 * view, and clears those fields again on unbind.
 */
package com.brilanex.yutang.Fragment.game;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.SpringView;

public class BTGameFragment_ViewBinding implements Unbinder {
    private BTGameFragment target;

    public BTGameFragment_ViewBinding(BTGameFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout
        // mismatch fails at bind time.
        target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BTGameFragment target = this.target;
        // A second unbind finds target already null and does nothing.
        if (target == null) {
            return;
        }
        this.target = null;

        target.springView = null;
        target.listView = null;
        target.content = null;
    }

}
