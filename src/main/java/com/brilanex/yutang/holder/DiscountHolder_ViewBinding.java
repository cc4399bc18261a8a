/*
 * Assigns the seven views of a DiscountHolder row to the holder's fields by id; this row has no
 * click bindings. unbind sets all seven fields back to null and throws IllegalStateException if it
 * runs a second time.
 */
package com.brilanex.yutang.holder;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.FilletImageView;

public class DiscountHolder_ViewBinding implements Unbinder {
  private DiscountHolder target;

  /**
   * Each call throws an exception naming the field when the id is missing. It also checks the
   * view's class, so changing a view's type in the layout means changing the matching field in
   * DiscountHolder.
   */
  public DiscountHolder_ViewBinding(DiscountHolder target, View source) {
    this.target = target;

    target.homeGameIcon = Utils.findRequiredViewAsType(source, R.id.home_game_icon, "field 'homeGameIcon'", FilletImageView.class);
    target.homeGameName = Utils.findRequiredViewAsType(source, R.id.home_game_name, "field 'homeGameName'", TextView.class);
    target.homeGameRatingBar = Utils.findRequiredViewAsType(source, R.id.home_game_ratingBar, "field 'homeGameRatingBar'", RatingBar.class);
    target.gameSize = Utils.findRequiredViewAsType(source, R.id.game_size, "field 'gameSize'", TextView.class);
    target.downNum = Utils.findRequiredViewAsType(source, R.id.down_num, "field 'downNum'", TextView.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    target.homeGameZhekou = Utils.findRequiredViewAsType(source, R.id.home_game_zhekou, "field 'homeGameZhekou'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing the member lets the holder's fields be set to null
    // after the binder has dropped its own reference.
    DiscountHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeGameIcon = null;
    target.homeGameName = null;
    target.homeGameRatingBar = null;
    target.gameSize = null;
    target.downNum = null;
    target.jianjie = null;
    target.homeGameZhekou = null;
  }
}
