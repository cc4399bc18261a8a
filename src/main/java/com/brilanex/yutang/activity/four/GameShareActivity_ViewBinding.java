/*
 * Wires the views of GameShareActivity's layout into its annotated fields and clears them again.
 * The constructor looks up each id in the source view and casts the result to the field's type.
 * unbind nulls every field so the activity no longer holds the views, and it may run only once.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class GameShareActivity_ViewBinding implements Unbinder {
  private GameShareActivity target;

  public GameShareActivity_ViewBinding(GameShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different class. A
    // layout change that drops or retypes one of these views therefore fails here, at bind time.
    target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.rad_nosingleGame = Utils.findRequiredViewAsType(source, R.id.rad_nosingleGame, "field 'rad_nosingleGame'", RadioButton.class);
    target.rad_myNosingle = Utils.findRequiredViewAsType(source, R.id.rad_myNosingle, "field 'rad_myNosingle'", RadioButton.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
  }

  @Override
  public void unbind() {
    GameShareActivity target = this.target;
    // target is cleared before the fields, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar = null;
    target.back = null;
    target.vp_content = null;
    target.rad_nosingleGame = null;
    target.rad_myNosingle = null;
    target.tv_rule = null;
  }
}
