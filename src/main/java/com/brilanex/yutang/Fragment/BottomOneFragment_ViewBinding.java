/*
 * Binds BottomOneFragment's two annotated fields to views found by id in source, failing if either
 * is missing or has the wrong type. unbind nulls both fields.
 */
package com.brilanex.yutang.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class BottomOneFragment_ViewBinding implements Unbinder {
  private BottomOneFragment target;

  public BottomOneFragment_ViewBinding(BottomOneFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BottomOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind hits the check above and
    // throws.
    this.target = null;

    target.listView = null;
    target.tv_no_data = null;
  }
}
