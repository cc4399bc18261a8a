/*
 * Fills a GameFenHolder's game_icon, name and num fields from its row view in the constructor, and
 * clears them again in unbind.
 */
package com.brilanex.yutang.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.FilletImageView;

public class GameFenHolder_ViewBinding implements Unbinder {
  private GameFenHolder target;

  public GameFenHolder_ViewBinding(GameFenHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class.
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", FilletImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  @Override
  public void unbind() {
    GameFenHolder target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameIcon = null;
    target.name = null;
    target.num = null;
  }
}
