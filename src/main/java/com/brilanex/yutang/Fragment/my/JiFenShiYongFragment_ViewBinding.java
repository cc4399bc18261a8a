/*
 * Butter Knife binding for JiFenShiYongFragment: the constructor assigns the list view and the
 * SpringView from the inflated layout, and throws if either ID is missing or has another type.
 * unbind nulls both fields.
 */
package com.brilanex.yutang.Fragment.my;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.SpringView;

public class JiFenShiYongFragment_ViewBinding implements Unbinder {
  private JiFenShiYongFragment target;

  public JiFenShiYongFragment_ViewBinding(JiFenShiYongFragment target, View source) {
    this.target = target;

    target.jfListview = Utils.findRequiredViewAsType(source, R.id.jf_listview, "field 'jfListview'", ListView.class);
    target.jfSpringview = Utils.findRequiredViewAsType(source, R.id.jf_springview, "field 'jfSpringview'", SpringView.class);
  }

  @Override
  public void unbind() {
    JiFenShiYongFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails the check above.
    this.target = null;

    target.jfListview = null;
    target.jfSpringview = null;
  }
}
