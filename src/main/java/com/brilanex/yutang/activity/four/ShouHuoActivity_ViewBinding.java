/*
 * Binds ShouHuoActivity's fields to the views in its layout and forwards clicks from back and
 * tianjia to the activity's onClick. The constructor performs every lookup and attaches both
 * listeners. unbind nulls the fields and detaches the listeners, and throws if called a second
 * time.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class ShouHuoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and then used to detect a repeated unbind.
   */
  private ShouHuoActivity target;

  /**
   * The clickable views are held separately so their listeners can still be removed once the
   * target's fields are cleared.
   */
  private View viewBack;

  private View viewTianjia;

  /**
   * Each lookup fails if activity_address has no view with that id.
   */
  public ShouHuoActivity_ViewBinding(final ShouHuoActivity target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // The debouncing listener drops rapid repeat taps and passes the clicked view on, so onClick's
    // switch can tell back from tianjia.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tianjia, "field 'tianjia' and method 'onClick'");
    target.tianjia = Utils.castView(view, R.id.tianjia, "field 'tianjia'", TextView.class);
    viewTianjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.dizhiList = Utils.findRequiredViewAsType(source, R.id.dizhi_list, "field 'dizhiList'", ListView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShouHuoActivity target = this.target;
    // Guards against a double unbind; the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.tianjia = null;
    target.dizhiList = null;
    target.errorText = null;
    target.errorLayout = null;

    // Detaching the listeners releases the anonymous classes, which hold the activity through the
    // captured target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTianjia.setOnClickListener(null);
    viewTianjia = null;
  }
}
