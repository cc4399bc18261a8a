/*
 * Holds the binding between BottomTwoFragment and its layout: the constructor looks up the list
 * view and the no-data layout in the source view and assigns them to the fragment's fields, and
 * unbind clears both fields. The constructor must run first, and a second unbind throws.
 */
package com.brilanex.yutang.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class BottomTwoFragment_ViewBinding implements Unbinder {
    private BottomTwoFragment target;
    
    public BottomTwoFragment_ViewBinding(BottomTwoFragment target, View source) {
        this.target = target;
        
        // The field label is only used in the error message ButterKnife raises when the id is
        // missing or the view has the wrong type.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field \'listView\'", ListView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field \'tv_no_data\'", LinearLayout.class);
    }
    
    @Override
    public void unbind() {
        BottomTwoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled before the fields are cleared, so any later unbind hits the check
        // above.
        this.target = null;
        
        target.listView = null;
        target.tv_no_data = null;
    }
}
