/*
 * Looks up the views of an InformationActivityDet inside a given root view, stores them in the
 * activity's fields and sends clicks on back and share to the activity's onClick(View). unbind
 * later undoes all of it. Each lookup is required, so the constructor can only run once the layout
 * holding these ids has been inflated under source.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.tencent.smtt.sdk.WebView;

public class InformationActivityDet_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which also marks the bindings as cleared.
   */
  private InformationActivityDet target;

  private View backView;

  private View shareView;

  public InformationActivityDet_ViewBinding(final InformationActivityDet target, View source) {
    this.target = target;

    View view;
    target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener lets a burst of rapid taps reach onClick only once. Share uses the
    // same handler, and the activity tells the two apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.informationWebview = Utils.findRequiredViewAsType(source, R.id.information_webview, "field 'informationWebview'", WebView.class);
    target.con = Utils.findRequiredViewAsType(source, R.id.con, "field 'con'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InformationActivityDet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call hits the exception above instead of
    // working on views that are already nulled.
    this.target = null;

    target.status_bar = null;
    target.back = null;
    target.share = null;
    target.informationWebview = null;
    target.con = null;

    // Removing the listeners drops the views' hold on the anonymous classes, which captured the
    // activity as target.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
