/*
 * Connects a MyYaoqingHolder to its row. The constructor fills three text-view fields by id, and
 * unbind clears them. A second unbind throws.
 */
package com.brilanex.yutang.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class MyYaoqingHolder_ViewBinding implements Unbinder {
  private MyYaoqingHolder target;

  public MyYaoqingHolder_ViewBinding(MyYaoqingHolder target, View source) {
    this.target = target;

    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    // The time field is bound to R.id.interval.
    target.time = Utils.findRequiredViewAsType(source, R.id.interval, "field 'time'", TextView.class);
    target.qian = Utils.findRequiredViewAsType(source, R.id.qian, "field 'qian'", TextView.class);
  }

  @Override
  public void unbind() {
    MyYaoqingHolder target = this.target;
    // Clearing target first turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account = null;
    target.time = null;
    target.qian = null;
  }
}
