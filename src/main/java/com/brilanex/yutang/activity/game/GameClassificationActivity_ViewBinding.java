/*
 * Connects GameClassificationActivity's status bar and grid fields to views under a root view, and
 * routes taps on the back button and the four category buttons to the activity's onClick. The
 * constructor does every lookup and listener setup at once. unbind reverses it by clearing the
 * activity's fields and detaching each listener, and it may run only once.
 */
package com.brilanex.yutang.activity.game;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class GameClassificationActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null, which also marks the
   * binding as spent.
   */
  private GameClassificationActivity target;

  private View backView;

  private View h5GameView;

  private View recommendGameView;

  private View hotGameView;

  private View newGameView;

  public GameClassificationActivity_ViewBinding(final GameClassificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, and its error names
    // the field given in the string.
    target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives in quick succession, so
    // a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.h5_game, "method 'onClick'");
    h5GameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_game, "method 'onClick'");
    recommendGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_game, "method 'onClick'");
    hotGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_game, "method 'onClick'");
    newGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GameClassificationActivity target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar = null;
    target.gridview = null;

    // Listeners are removed because each one reaches the activity through target.
    backView.setOnClickListener(null);
    backView = null;
    h5GameView.setOnClickListener(null);
    h5GameView = null;
    recommendGameView.setOnClickListener(null);
    recommendGameView = null;
    hotGameView.setOnClickListener(null);
    hotGameView = null;
    newGameView.setOnClickListener(null);
    newGameView = null;
  }
}
