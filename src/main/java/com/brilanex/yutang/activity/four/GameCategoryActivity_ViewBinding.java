/*
 * Connects GameCategoryActivity's view fields to the views in its layout and routes taps on the
 * back and search views to its onClick. The constructor looks up each id under source, checks its
 * type and stores it on the target; unbind reverses this by clearing the fields and both click
 * listeners.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.liaoinstan.springview.widget.SpringView;

public class GameCategoryActivity_ViewBinding implements Unbinder {
  private GameCategoryActivity target;

  /**
   * Kept only so unbind can remove its listener; sreachView does the same for the search icon.
   */
  private View backView;

  private View sreachView;

  public GameCategoryActivity_ViewBinding(final GameCategoryActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or a view of the wrong type makes binding fail rather than
    // leaving the field null.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // DebouncingOnClickListener ignores taps that follow too closely on an earlier one, so a quick
    // double tap does not call onClick twice.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sreach, "field 'sreach' and method 'onClick'");
    target.sreach = Utils.castView(view, R.id.sreach, "field 'sreach'", ImageView.class);
    sreachView = view;
    sreachView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", EditText.class);
    target.gameList = Utils.findRequiredViewAsType(source, R.id.gameList, "field 'gameList'", ListView.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GameCategoryActivity target = this.target;
    // A second call finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.sreach = null;
    target.gameName = null;
    target.gameList = null;
    target.springview = null;
    target.errorText = null;
    target.errorLayout = null;

    backView.setOnClickListener(null);
    backView = null;
    sreachView.setOnClickListener(null);
    sreachView = null;
  }
}
