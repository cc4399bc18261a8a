/*
 * Connects StartJJkfHolder's annotated fields to the views of an inflated row and routes
 * down_layout clicks to the holder's onClick. The constructor looks up each id and checks its view
 * type, failing when a required view is absent. unbind nulls the fields and removes the click
 * listener, so the holder drops its references to the row's views.
 */
package com.brilanex.yutang.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.FilletImageView;

public class StartJJkfHolder_ViewBinding implements Unbinder {
  private StartJJkfHolder target;

  private View downLayoutView;

  public StartJJkfHolder_ViewBinding(final StartJJkfHolder target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.timeShi = Utils.findRequiredViewAsType(source, R.id.time_shi, "field 'timeShi'", TextView.class);
    target.timeNyr = Utils.findRequiredViewAsType(source, R.id.time_nyr, "field 'timeNyr'", TextView.class);
    target.qufu = Utils.findRequiredViewAsType(source, R.id.qufu, "field 'qufu'", TextView.class);
    target.downTu = Utils.findRequiredViewAsType(source, R.id.down_tu, "field 'downTu'", ImageView.class);
    target.downZi = Utils.findRequiredViewAsType(source, R.id.down_zi, "field 'downZi'", TextView.class);
    // down_layout is found once as a plain View. The same reference is cast for the field and also
    // kept in downLayoutView, so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.down_layout, "field 'downLayout' and method 'onClick'");
    target.downLayout = Utils.castView(view, R.id.down_layout, "field 'downLayout'", RelativeLayout.class);
    downLayoutView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before they reach the
    // holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.homeGameIcon = Utils.findRequiredViewAsType(source, R.id.home_game_icon, "field 'homeGameIcon'", FilletImageView.class);
  }

  @Override
  public void unbind() {
    StartJJkfHolder target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of touching a
    // detached holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.timeShi = null;
    target.timeNyr = null;
    target.qufu = null;
    target.downTu = null;
    target.downZi = null;
    target.downLayout = null;
    target.homeGameIcon = null;

    // The listener is detached here because the row view may outlive the binding.
    downLayoutView.setOnClickListener(null);
    downLayoutView = null;
  }
}
