/*
 * Connects a WebGuanWangActivity to its views. The constructor finds each required view by id in
 * source, casts it to the field's type, and puts a debounced click listener on the back view that
 * calls target.onClick. unbind nulls those fields, detaches the listener and throws if it is
 * called a second time.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.tencent.smtt.sdk.WebView;

public class WebGuanWangActivity_ViewBinding implements Unbinder {
  private WebGuanWangActivity target;

  /**
   * Held only so unbind can remove the listener from the same view.
   */
  private View backView;

  public WebGuanWangActivity_ViewBinding(final WebGuanWangActivity target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The field is typed as the X5 WebView, so the view with this id must be that class or the
    // type check in findRequiredViewAsType fails.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebGuanWangActivity target = this.target;
    // target serves as the bound flag and is cleared right after this check, which makes the
    // unbinder single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.webview = null;
    target.errorText = null;
    target.errorLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
