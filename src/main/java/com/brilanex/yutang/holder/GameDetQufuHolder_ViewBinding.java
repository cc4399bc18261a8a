/*
 * Assigns the four text views of a GameDetQufuHolder row by id; there are no listeners to wire.
 * unbind sets all four holder fields back to null and throws IllegalStateException when called
 * after the bindings were cleared.
 */
package com.brilanex.yutang.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class GameDetQufuHolder_ViewBinding implements Unbinder {
  private GameDetQufuHolder target;

  public GameDetQufuHolder_ViewBinding(GameDetQufuHolder target, View source) {
    this.target = target;

    // A layout that lacks any of these ids fails here with an exception naming the field, before
    // the holder can be bound.
    target.timeShi = Utils.findRequiredViewAsType(source, R.id.time_shi, "field 'timeShi'", TextView.class);
    target.timeNyr = Utils.findRequiredViewAsType(source, R.id.time_nyr, "field 'timeNyr'", TextView.class);
    target.qufu = Utils.findRequiredViewAsType(source, R.id.qufu, "field 'qufu'", TextView.class);
    target.zhuangtai = Utils.findRequiredViewAsType(source, R.id.zhuangtai, "field 'zhuangtai'", TextView.class);
  }

  @Override
  public void unbind() {
    GameDetQufuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeShi = null;
    target.timeNyr = null;
    target.qufu = null;
    target.zhuangtai = null;
  }
}
