/*
 * Binds Fragment_Information's four view fields to the views with matching ids in the inflated
 * layout and clears them again on unbind.
 */
package com.brilanex.yutang.Fragment.information;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.SpringView;

public class Fragment_Information_ViewBinding implements Unbinder {
    private Fragment_Information target;

    public Fragment_Information_ViewBinding(Fragment_Information target, View source) {
        this.target = target;
        // Each lookup throws with the quoted field name if the id is missing or the view has
        // another type, so the layout must hold all four views.
        target.informationListview = Utils.findRequiredViewAsType(source, R.id.information_listview, "field 'informationListview'", ListView.class);
        target.informationSpringview = Utils.findRequiredViewAsType(source, R.id.information_springview, "field 'informationSpringview'", SpringView.class);
        target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    }

    /**
     * Any subclass that overrides unbind must call this version.
     */
    @CallSuper
    public void unbind() {
        Fragment_Information target = this.target;
        // Nulling the fields stops the fragment from holding its views; the null check covers a
        // binding whose target is null.
        if (target != null) {
            target.informationListview = null;
            target.informationSpringview = null;
            target.errorText = null;
            target.errorLayout = null;

        }
    }
}
