/*
 * Connects NewGameFragment's springView, listView and content fields to views in the inflated
 * layout and sets them back to null on unbind. Each lookup fails if its id is missing or the view
 * has the wrong type.
 */
package com.brilanex.yutang.Fragment.game;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.SpringView;

public class NewGameFragment_ViewBinding implements Unbinder {
  private NewGameFragment target;

  public NewGameFragment_ViewBinding(NewGameFragment target, View source) {
    this.target = target;

    target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewGameFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.springView = null;
    target.listView = null;
    target.content = null;
  }
}
