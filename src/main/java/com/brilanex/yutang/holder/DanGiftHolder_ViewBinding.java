/*
 * Wires a DanGiftHolder to its row. The constructor finds the five views by id and assigns them to
 * the holder. Taps on the look view reach the holder's no-argument onClick through a debouncing
 * listener. unbind clears the fields and that listener, and a second call throws.
 */
package com.brilanex.yutang.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.FilletImageView;

public class DanGiftHolder_ViewBinding implements Unbinder {
  private DanGiftHolder target;

  /**
   * Held only so unbind can remove the click listener from the look view.
   */
  private View lookView;

  public DanGiftHolder_ViewBinding(final DanGiftHolder target, View source) {
    this.target = target;

    target.giftIcon = Utils.findRequiredViewAsType(source, R.id.gift_icon, "field 'giftIcon'", FilletImageView.class);
    target.giftName = Utils.findRequiredViewAsType(source, R.id.gift_name, "field 'giftName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.look, "field 'look' and method 'onClick'");
    target.look = Utils.castView(view, R.id.look, "field 'look'", TextView.class);
    lookView = view;
    // The clicked view is dropped because DanGiftHolder.onClick takes no parameter. Further taps
    // are ignored until the current one has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.shengyu = Utils.findRequiredViewAsType(source, R.id.shengyu, "field 'shengyu'", TextView.class);
    target.giftContext = Utils.findRequiredViewAsType(source, R.id.gift_context, "field 'giftContext'", TextView.class);
  }

  @Override
  public void unbind() {
    DanGiftHolder target = this.target;
    // target is set to null right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftIcon = null;
    target.giftName = null;
    target.look = null;
    target.shengyu = null;
    target.giftContext = null;

    lookView.setOnClickListener(null);
    lookView = null;
  }
}
