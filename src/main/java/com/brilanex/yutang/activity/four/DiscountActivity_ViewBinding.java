/*
 * Fills DiscountActivity's nine view fields from a root view and clears them again. The
 * constructor does all lookups at once and keeps the target. unbind nulls every field and drops
 * the target, so the activity holds no view references afterward, and a second call is rejected.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.SpringView;

public class DiscountActivity_ViewBinding implements Unbinder {

    private DiscountActivity target;

    /**
     * Each lookup by id throws an exception naming the field if the layout lacks that view or it
     * has another type, so a renamed id in activity_discount breaks binding at startup rather than
     * at first use.
     */
    public DiscountActivity_ViewBinding(DiscountActivity target, View source) {
        this.target = target;

        target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.sreach = Utils.findRequiredViewAsType(source, R.id.sreach, "field 'sreach'", ImageView.class);
        target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", EditText.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
        target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DiscountActivity target = this.target;
        // A null target marks an unbind that already ran, so calling it twice throws instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tou = null;
        target.back = null;
        target.title = null;
        target.sreach = null;
        target.gameName = null;
        target.listview = null;
        target.springview = null;
        target.errorText = null;
        target.errorLayout = null;
    }
}
