/*
 * Connects a JiFenHQHandler to its inflated row. The constructor looks up each required view by id
 * and assigns it to the holder's field, and unbind sets those fields back to null. The holder's
 * text views are therefore usable only between the two calls.
 */
package com.brilanex.yutang.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class JiFenHQHandler_ViewBinding implements Unbinder {
  private JiFenHQHandler target;

  public JiFenHQHandler_ViewBinding(JiFenHQHandler target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.interval, "field 'time'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
  }

  @Override
  public void unbind() {
    JiFenHQHandler target = this.target;
    // Clearing target before the fields makes a second unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.jifen = null;
  }
}
