/*
 * Connects H5GameFragment's springView and listView fields to views in the inflated layout and
 * clears them again on unbind. The constructor fails if either id is missing or has the wrong
 * type. unbind may be called only once, because a second call finds target already null and
 * throws.
 */
package com.brilanex.yutang.Fragment.game;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.liaoinstan.springview.widget.SpringView;

public class H5GameFragment_ViewBinding implements Unbinder {
  private H5GameFragment target;

  public H5GameFragment_ViewBinding(H5GameFragment target, View source) {
    this.target = target;

    target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    H5GameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.springView = null;
    target.listView = null;
  }
}
