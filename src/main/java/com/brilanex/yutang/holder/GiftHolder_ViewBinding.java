/*
 * Wires a GiftHolder to its inflated row. The constructor finds the four display views and the
 * look button by id, stores them in the holder, and routes look clicks to the holder's onClick.
 * unbind undoes both and may run only once.
 */
package com.brilanex.yutang.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.FilletImageView;

public class GiftHolder_ViewBinding implements Unbinder {
  private GiftHolder target;

  private View lookView;

  public GiftHolder_ViewBinding(final GiftHolder target, View source) {
    this.target = target;

    target.giftIcon = Utils.findRequiredViewAsType(source, R.id.gift_icon, "field 'giftIcon'", FilletImageView.class);
    target.giftName = Utils.findRequiredViewAsType(source, R.id.gift_name, "field 'giftName'", TextView.class);
    target.giftNum = Utils.findRequiredViewAsType(source, R.id.gift_num, "field 'giftNum'", TextView.class);
    target.jieshao = Utils.findRequiredViewAsType(source, R.id.jieshao, "field 'jieshao'", TextView.class);
    View view;
    // The look view is kept in lookView so that unbind can detach the listener after the holder's
    // own field has been cleared.
    view = Utils.findRequiredView(source, R.id.look, "field 'look' and method 'onClick'");
    target.look = Utils.castView(view, R.id.look, "field 'look'", TextView.class);
    lookView = view;
    // The debouncing listener ignores further clicks until a runnable it posts to the view has
    // run, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GiftHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftIcon = null;
    target.giftName = null;
    target.giftNum = null;
    target.jieshao = null;
    target.look = null;

    lookView.setOnClickListener(null);
    lookView = null;
  }
}
