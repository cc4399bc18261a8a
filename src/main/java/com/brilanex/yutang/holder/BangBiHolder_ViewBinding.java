/*
 * Looks up the name and qian text views of a BangBiHolder row by id and assigns them to the
 * holder. unbind sets both fields back to null and throws if the bindings were already cleared.
 */
package com.brilanex.yutang.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class BangBiHolder_ViewBinding implements Unbinder {
  private BangBiHolder target;

  public BangBiHolder_ViewBinding(BangBiHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the layout lacks the id or the view is not a
    // TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.qian = Utils.findRequiredViewAsType(source, R.id.qian, "field 'qian'", TextView.class);
  }

  @Override
  public void unbind() {
    BangBiHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.qian = null;
  }
}
