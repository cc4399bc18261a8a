/*
 * Binds the comment ListView of a DiscussFragment by id and clears it on unbind.
 */
package com.brilanex.yutang.Fragment.game;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class DiscussFragment_ViewBinding implements Unbinder {
    private DiscussFragment target;

    public DiscussFragment_ViewBinding(DiscussFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        DiscussFragment target = this.target;
        // The first unbind clears target, so a second call returns here without touching anything.
        if (target == null) {
            return;
        }
        this.target = null;

        target.listView = null;
    }

}
