/*
 * Looks up the three views GameDetKaifuFragment uses for its list and error state, requiring each
 * id to be present with the stated type; unbind nulls them again.
 */
package com.brilanex.yutang.Fragment.home;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class GameDetKaifuFragment_ViewBinding implements Unbinder {
  private GameDetKaifuFragment target;

  public GameDetKaifuFragment_ViewBinding(GameDetKaifuFragment target, View source) {
    this.target = target;

    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.gameListview = Utils.findRequiredViewAsType(source, R.id.game_listview, "field 'gameListview'", ListView.class);
  }

  @Override
  public void unbind() {
    GameDetKaifuFragment target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were attached, so clearing the fields is all unbind has to undo.
    target.errorText = null;
    target.errorLayout = null;
    target.gameListview = null;
  }
}
