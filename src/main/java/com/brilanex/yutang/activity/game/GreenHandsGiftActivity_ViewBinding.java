/*
 * Binds a GreenHandsGiftActivity to its inflated layout: the constructor finds the status bar
 * image, list and title views under source and assigns them to the target's fields, failing if any
 * is missing, and attaches a debounced click listener to the back view that forwards to
 * target.onClick. unbind undoes both once, nulling the fields and detaching the listener; a second
 * call throws.
 */
package com.brilanex.yutang.activity.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class GreenHandsGiftActivity_ViewBinding implements Unbinder {
  private GreenHandsGiftActivity target;

  /**
   * Kept only so unbind can detach the listener, since the target has no field for the back view.
   */
  private View backView;

  public GreenHandsGiftActivity_ViewBinding(final GreenHandsGiftActivity target, View source) {
    this.target = target;

    View view;
    target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GreenHandsGiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar = null;
    target.listView = null;
    target.title = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
