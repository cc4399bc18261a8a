/*
 * Connects a JiFenSYHandler to its row. The constructor assigns the four text views found by id in
 * the source view, and unbind nulls them again. A second unbind throws.
 */
package com.brilanex.yutang.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class JiFenSYHandler_ViewBinding implements Unbinder {
  private JiFenSYHandler target;

  public JiFenSYHandler_ViewBinding(JiFenSYHandler target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.interval, "field 'time'", TextView.class);
    // shu is looked up like the other fields, so a layout without R.id.shu makes construction
    // throw.
    target.shu = Utils.findRequiredViewAsType(source, R.id.shu, "field 'shu'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
  }

  @Override
  public void unbind() {
    JiFenSYHandler target = this.target;
    // Nulling target first turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.shu = null;
    target.jifen = null;
  }
}
