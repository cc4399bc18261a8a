/*
 * Looks up the list and the SpringView in the inflated view and assigns them to the fragment's
 * bound fields; unbind clears those fields and drops the target reference.
 */
package com.brilanex.yutang.Fragment.kaifu;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.SpringView;

public class ClientGameKaifuFragment_ViewBinding implements Unbinder {
    private ClientGameKaifuFragment target;

    public ClientGameKaifuFragment_ViewBinding(ClientGameKaifuFragment target, View v) {
        this.target = target;
        target.listview = Utils.findRequiredViewAsType(v, R.id.listview, "field 'listview'", ListView.class);
        target.springview = Utils.findRequiredViewAsType(v, R.id.springview, "field 'springview'", SpringView.class);
    }

    @Override
    public void unbind() {
        ClientGameKaifuFragment target = this.target;
        // A repeated unbind returns here, because the first call set target to null.
        if (target == null) {
            return;
        }
        this.target = null;
        target.listview = null;
        target.springview = null;
    }
}
