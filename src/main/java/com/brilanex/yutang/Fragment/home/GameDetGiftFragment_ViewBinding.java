/*
 * Looks up GameDetGiftFragment's list, error text and error layout by id when constructed, failing
 * if any is missing; unbind clears them once.
 */
package com.brilanex.yutang.Fragment.home;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class GameDetGiftFragment_ViewBinding implements Unbinder {
  private GameDetGiftFragment target;

  public GameDetGiftFragment_ViewBinding(GameDetGiftFragment target, View source) {
    this.target = target;

    target.giftList = Utils.findRequiredViewAsType(source, R.id.gift_list, "field 'giftList'", ListView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GameDetGiftFragment target = this.target;
    // Calling unbind a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftList = null;
    target.errorText = null;
    target.errorLayout = null;
  }
}
