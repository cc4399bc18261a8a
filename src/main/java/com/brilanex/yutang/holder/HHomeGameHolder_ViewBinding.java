/*
 * Connects an HHomeGameHolder to its row view. The constructor assigns the icon, name, rating bar,
 * size, features and delete views by id and sends delete clicks to onClick(View). unbind clears
 * all six fields and the listener.
 */
package com.brilanex.yutang.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.FilletImageView;

public class HHomeGameHolder_ViewBinding implements Unbinder {
  private HHomeGameHolder target;

  private View deleteView;

  public HHomeGameHolder_ViewBinding(final HHomeGameHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class, so the row layout
    // must hold every one of these ids.
    target.homeGameIcon = Utils.findRequiredViewAsType(source, R.id.home_game_icon, "field 'homeGameIcon'", FilletImageView.class);
    target.homeGameName = Utils.findRequiredViewAsType(source, R.id.home_game_name, "field 'homeGameName'", TextView.class);
    target.homeGameRatingBar = Utils.findRequiredViewAsType(source, R.id.home_game_ratingBar, "field 'homeGameRatingBar'", RatingBar.class);
    target.homeGameSize = Utils.findRequiredViewAsType(source, R.id.home_game_size, "field 'homeGameSize'", TextView.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteView = view;
    // The click goes through a debouncing listener that ignores further clicks until a runnable it
    // posts to the view has run, so one tap removes the game once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HHomeGameHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeGameIcon = null;
    target.homeGameName = null;
    target.homeGameRatingBar = null;
    target.homeGameSize = null;
    target.jianjie = null;
    target.delete = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
