/*
 * Attaches a MyshouHolder to its row. The constructor fills the icon, name, rating bar and text
 * fields by id, and puts a click listener on quxiao that calls the holder's onClick. It keeps
 * quxiao in quxiaoView so unbind can remove the listener. unbind nulls the holder's fields,
 * detaches the listener and drops the view, and throws if called twice.
 */
package com.brilanex.yutang.holder;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.FilletImageView;

public class MyshouHolder_ViewBinding implements Unbinder {
  private MyshouHolder target;

  /**
   * Kept only so unbind can remove the listener it set on this view.
   */
  private View quxiaoView;

  public MyshouHolder_ViewBinding(final MyshouHolder target, View source) {
    this.target = target;

    // The icon must be a FilletImageView in the layout, or the lookup throws.
    target.homeGameIcon = Utils.findRequiredViewAsType(source, R.id.home_game_icon, "field 'homeGameIcon'", FilletImageView.class);
    target.homeGameName = Utils.findRequiredViewAsType(source, R.id.home_game_name, "field 'homeGameName'", TextView.class);
    target.homeGameRatingBar = Utils.findRequiredViewAsType(source, R.id.home_game_ratingBar, "field 'homeGameRatingBar'", RatingBar.class);
    target.gameSize = Utils.findRequiredViewAsType(source, R.id.game_size, "field 'gameSize'", TextView.class);
    target.downNum = Utils.findRequiredViewAsType(source, R.id.down_num, "field 'downNum'", TextView.class);
    // homeGameSize is bound like the rest, so the layout must contain R.id.home_game_size.
    target.homeGameSize = Utils.findRequiredViewAsType(source, R.id.home_game_size, "field 'homeGameSize'", TextView.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    // The lookup is split so the same View fills the typed quxiao field and receives the click
    // listener.
    View view = Utils.findRequiredView(source, R.id.quxiao, "field 'quxiao' and method 'onClick'");
    target.quxiao = Utils.castView(view, R.id.quxiao, "field 'quxiao'", TextView.class);
    quxiaoView = view;
    // The debouncing listener filters out rapid repeat clicks, which limits duplicate remove
    // requests from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyshouHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeGameIcon = null;
    target.homeGameName = null;
    target.homeGameRatingBar = null;
    target.gameSize = null;
    target.downNum = null;
    target.homeGameSize = null;
    target.jianjie = null;
    target.quxiao = null;

    // Removing the listener before dropping the view stops later clicks from reaching a holder
    // whose fields are already null.
    quxiaoView.setOnClickListener(null);
    quxiaoView = null;
  }
}
