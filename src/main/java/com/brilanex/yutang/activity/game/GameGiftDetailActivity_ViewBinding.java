/*
 * Connects GameGiftDetailActivity's annotated fields and back-button handler to views in a given
 * root. The constructor resolves each field by resource ID and installs a click listener on the
 * back view. unbind reverses this, so bound views are not kept after teardown. The object holds
 * its target until unbind and cannot be unbound twice.
 */
package com.brilanex.yutang.activity.game;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class GameGiftDetailActivity_ViewBinding implements Unbinder {
  private GameGiftDetailActivity target;

  private View backView;

  /**
   * Each lookup must find a view of the stated class. On a missing ID or wrong type, ButterKnife
   * throws with the quoted field description, so a layout change that drops an ID fails at bind
   * time.
   */
  public GameGiftDetailActivity_ViewBinding(final GameGiftDetailActivity target, View source) {
    this.target = target;

    View view;
    target.gameImageView = Utils.findRequiredViewAsType(source, R.id.gameImageView, "field 'gameImageView'", ImageView.class);
    target.giftName = Utils.findRequiredViewAsType(source, R.id.giftName, "field 'giftName'", TextView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.gameName, "field 'gameName'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.interval = Utils.findRequiredViewAsType(source, R.id.interval, "field 'interval'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", TextView.class);
    target.instructions = Utils.findRequiredViewAsType(source, R.id.instructions, "field 'instructions'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.tv_gift_code, "field 'code'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.get_copy, "field 'copy'", Button.class);
    target.receive = Utils.findRequiredViewAsType(source, R.id.get_receivecode, "field 'receive'", Button.class);
    // Kept in backView so unbind can remove the listener. DebouncingOnClickListener drops rapid
    // repeat clicks, so a double tap calls onClick, and so finish, once.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls target first, so a second call hits the IllegalStateException. It then clears every
   * field and the back listener, so neither the activity nor the binding keeps the views.
   */
  @Override
  public void unbind() {
    GameGiftDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameImageView = null;
    target.giftName = null;
    target.gameName = null;
    target.money = null;
    target.detail = null;
    target.interval = null;
    target.type = null;
    target.time = null;
    target.explain = null;
    target.instructions = null;
    target.code = null;
    target.copy = null;
    target.receive = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
