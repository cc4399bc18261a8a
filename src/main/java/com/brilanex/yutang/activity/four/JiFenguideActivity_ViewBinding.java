/*
 * Binds the views of a JiFenguideActivity from a root view. It routes clicks on the back container
 * to the activity's onClick(), which finishes the activity. unbind clears the four fields and the
 * listener. Every lookup is required, so the layout must define all four ids.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.tencent.smtt.sdk.WebView;

public class JiFenguideActivity_ViewBinding implements Unbinder {
  private JiFenguideActivity target;

  private View backView;

  public JiFenguideActivity_ViewBinding(final JiFenguideActivity target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // Debounced, so a quick double tap on back calls onClick, and so finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    JiFenguideActivity target = this.target;
    // Because the first call nulls target, a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.webview = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
