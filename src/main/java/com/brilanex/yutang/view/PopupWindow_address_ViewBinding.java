/*
 * Connects a PopupWindow_address instance to the views in its inflated layout. The constructor
 * looks up each required view by id, casts it to the field's type, and stores it in the target's
 * fields. On the four clickable views it installs debounced listeners that forward to
 * target.onClick. unbind reverses this by clearing the fields and listeners, and it can run only
 * once.
 */
package com.brilanex.yutang.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class PopupWindow_address_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is also what marks the bindings as cleared.
   */
  private PopupWindow_address target;

  /**
   * These four views are kept only so unbind can remove the click listeners it installed.
   */
  private View addressWuView;

  private View addressYouView;

  private View cancelView;

  private View duihuanView;

  public PopupWindow_address_ViewBinding(PopupWindow_address target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing from the layout,
    // so a missing view fails here at bind time.
    view = Utils.findRequiredView(source, R.id.address_wu, "field 'addressWu' and method 'onClick'");
    target.addressWu = Utils.castView(view, R.id.address_wu, "field 'addressWu'", RelativeLayout.class);
    addressWuView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to the popup's
    // single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handler, so they are only looked up and cast without being kept
    // here.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_you, "field 'addressYou' and method 'onClick'");
    target.addressYou = Utils.castView(view, R.id.address_you, "field 'addressYou'", RelativeLayout.class);
    addressYouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wai = Utils.findRequiredViewAsType(source, R.id.wai, "field 'wai'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.duihuan, "field 'duihuan' and method 'onClick'");
    target.duihuan = Utils.castView(view, R.id.duihuan, "field 'duihuan'", TextView.class);
    duihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shuliang = Utils.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
  }

  @Override
  public void unbind() {
    PopupWindow_address target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressWu = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.addressYou = null;
    target.cancel = null;
    target.wai = null;
    target.duihuan = null;
    target.shuliang = null;
    target.jifen = null;

    // Detaching the listeners stops the views from calling onClick on a popup whose fields are now
    // null.
    addressWuView.setOnClickListener(null);
    addressWuView = null;
    addressYouView.setOnClickListener(null);
    addressYouView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    duihuanView.setOnClickListener(null);
    duihuanView = null;
  }
}
