/*
 * Wires DHXQActivity's fourteen annotated fields to views in its layout and forwards taps on the
 * back and copy views to onClick. The constructor resolves each view by id and fails on a missing
 * or mistyped view; unbind clears every field and both listeners, and it can run only once.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class DHXQActivity_ViewBinding implements Unbinder {
  private DHXQActivity target;

  /**
   * Held so that unbind can remove the listener; the activity's own field is cleared separately.
   */
  private View backView;

  private View fuzhiView;

  public DHXQActivity_ViewBinding(final DHXQActivity target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // The untyped lookup is used here because the raw view is needed both for the cast and for
    // attaching the click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // Debouncing ignores a second tap that arrives before the first is handled, so back calls
    // finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.shuoming = Utils.findRequiredViewAsType(source, R.id.shuoming, "field 'shuoming'", TextView.class);
    target.jihuoma = Utils.findRequiredViewAsType(source, R.id.jihuoma, "field 'jihuoma'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fuzhi, "field 'fuzhi' and method 'onClick'");
    target.fuzhi = Utils.castView(view, R.id.fuzhi, "field 'fuzhi'", TextView.class);
    fuzhiView = view;
    // The copy view gets the same debounced routing into onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.jihuoLayout = Utils.findRequiredViewAsType(source, R.id.jihuo_layout, "field 'jihuoLayout'", LinearLayout.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", TextView.class);
    target.mingzi = Utils.findRequiredViewAsType(source, R.id.mingzi, "field 'mingzi'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // Every field is assigned in this constructor, so once it returns, no bound field is null.
    target.addressYou = Utils.findRequiredViewAsType(source, R.id.address_you, "field 'addressYou'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DHXQActivity target = this.target;
    // The target is cleared before the fields, so a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.icon = null;
    target.name = null;
    target.shuoming = null;
    target.jihuoma = null;
    target.fuzhi = null;
    target.jihuoLayout = null;
    target.qq = null;
    target.mingzi = null;
    target.phone = null;
    target.address = null;
    target.addressYou = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    fuzhiView.setOnClickListener(null);
    fuzhiView = null;
  }
}
