/*
 * Connects ReceiveGiftTicket's four annotated fields to views under the given root view. It gives
 * the back view a debounced listener that calls onClick. unbind nulls those fields, removes the
 * listener and throws if called twice. The list view is not bound here.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.liaoinstan.springview.widget.SpringView;

public class ReceiveGiftTicket_ViewBinding implements Unbinder {
  private ReceiveGiftTicket target;

  /**
   * Kept so that unbind can remove the click listener from the same back view.
   */
  private View backView;

  public ReceiveGiftTicket_ViewBinding(final ReceiveGiftTicket target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the back field and the click binding, so the id must name an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.my_giftticket = Utils.findRequiredViewAsType(source, R.id.my_giftticket, "field 'my_giftticket'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiveGiftTicket target = this.target;
    // Nulling target first makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.status_bar = null;
    target.springview = null;
    target.my_giftticket = null;

    // Removing the listener drops the view's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
