/*
 * Connects a StartServerActivity to its views. The constructor looks up each required view by id
 * in source, casts it to the field's type and assigns it, and attaches a debounced click listener
 * to the back view that calls target.onClick. unbind reverses this by clearing every bound field
 * and the listener, and it can run only once.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class StartServerActivity_ViewBinding implements Unbinder {
  private StartServerActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View backView;

  public StartServerActivity_ViewBinding(final StartServerActivity target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // The back view is fetched once and serves both as a field and as the click source, so the
    // description names both.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // call onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.btnJJ = Utils.findRequiredViewAsType(source, R.id.btn_hq, "field 'btnJJ'", RadioButton.class);
    target.btnYK = Utils.findRequiredViewAsType(source, R.id.btn_sy, "field 'btnYK'", RadioButton.class);
    target.btnGroup = Utils.findRequiredViewAsType(source, R.id.btn_group, "field 'btnGroup'", RadioGroup.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.kfViewpager = Utils.findRequiredViewAsType(source, R.id.kf_viewpager, "field 'kfViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartServerActivity target = this.target;
    // target doubles as the bound flag: it is nulled on the next line, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.btnJJ = null;
    target.btnYK = null;
    target.btnGroup = null;
    target.line = null;
    target.kfViewpager = null;

    // Clearing the listener drops the anonymous class's captured reference to target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
