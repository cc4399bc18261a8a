/*
 * Connects a KaifuHolder to its row. The constructor fills the image and four text fields by id
 * from the source view, and unbind clears all five. Once target is null, later unbind calls throw.
 */
package com.brilanex.yutang.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class KaifuHolder_ViewBinding implements Unbinder {
  private KaifuHolder target;

  public KaifuHolder_ViewBinding(KaifuHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named class, so the layout
    // must contain all five ids.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.game_name = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'game_name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.interval, "field 'time'", TextView.class);
    target.qufu = Utils.findRequiredViewAsType(source, R.id.qufu, "field 'qufu'", TextView.class);
    target.start_game = Utils.findRequiredViewAsType(source, R.id.start_game, "field 'start_game'", TextView.class);
  }

  @Override
  public void unbind() {
    KaifuHolder target = this.target;
    // Nulling target first means a second unbind fails here rather than clearing an already
    // cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.game_name = null;
    target.time = null;
    target.qufu = null;
    target.start_game = null;
  }
}
