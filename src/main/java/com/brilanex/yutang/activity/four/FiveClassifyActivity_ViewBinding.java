/*
 * Binds FiveClassifyActivity's annotated fields in ButterKnife style. The constructor finds each
 * view in source by id, casts it to the field's type, and wires the back button to target.onClick
 * through a debouncing listener. unbind nulls every bound field and detaches the listener. A
 * second call to unbind throws.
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
import com.liaoinstan.springview.widget.SpringView;

public class FiveClassifyActivity_ViewBinding implements Unbinder {
  private FiveClassifyActivity target;

  /**
   * Kept so unbind can remove the click listener it set on this view.
   */
  private View viewBack;

  public FiveClassifyActivity_ViewBinding(final FiveClassifyActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers fail with an exception naming the field when the id is missing from
    // the layout, so a layout change that drops one of these ids breaks binding immediately.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou1, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.gameList = Utils.findRequiredViewAsType(source, R.id.gameList, "field 'gameList'", ListView.class);
  }

  @Override
  public void unbind() {
    FiveClassifyActivity target = this.target;
    // target doubles as the bound flag: once it is null, any further unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.errorText = null;
    target.errorLayout = null;
    target.springview = null;
    target.gameList = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
