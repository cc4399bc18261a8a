/*
 * Connects a MyPinglunHolder to its row. The constructor fills the image and three text fields by
 * id, and unbind nulls all four. A second unbind throws.
 */
package com.brilanex.yutang.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class MyPinglunHolder_ViewBinding implements Unbinder {
  private MyPinglunHolder target;

  public MyPinglunHolder_ViewBinding(MyPinglunHolder target, View source) {
    this.target = target;

    // The icon must be an ImageView in the layout, or findRequiredViewAsType throws.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.interval, "field 'time'", TextView.class);
    target.conte = Utils.findRequiredViewAsType(source, R.id.conte, "field 'conte'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPinglunHolder target = this.target;
    // Nulling target first makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.time = null;
    target.conte = null;
  }
}
