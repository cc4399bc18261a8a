/*
 * Assigns DealDynamicActivity's four annotated fields from its layout and sends taps on the back
 * view to onClick; unbind clears the fields and the listener, and it can run only once.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class DealDynamicActivity_ViewBinding implements Unbinder {
  private DealDynamicActivity target;

  private View backView;

  public DealDynamicActivity_ViewBinding(final DealDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.tou1 = Utils.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // Debounced, so rapid taps on back trigger a single finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The refresh layout is not bound here; the activity looks it up itself.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    DealDynamicActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou1 = null;
    target.title = null;
    target.back = null;
    target.listView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
