/*
 * ButterKnife binding for ShopFragment. The constructor looks up each annotated view in the
 * inflated layout, assigns it to the fragment's fields and routes clicks on the two buttons to
 * ShopFragment.onClick; unbind reverses all of this. The findRequiredView calls throw if an id is
 * missing or has the wrong type, and the string passed to them names the field in that error.
 */
package com.brilanex.yutang.Fragment.shop;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.SpringView;

public class ShopFragment_ViewBinding implements Unbinder {

  private ShopFragment target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View duihuanptbView;

  private View dhjlView;

  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    target.tou1 = Utils.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.duihuanptb, "field 'duihuanptb' and method 'onClick'");
    target.duihuanptb = Utils.castView(view, R.id.duihuanptb, "field 'duihuanptb'", TextView.class);
    duihuanptbView = view;
    // DebouncingOnClickListener suppresses clicks fired in quick succession, so a double tap
    // starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dhjl, "field 'dhjl' and method 'onClick'");
    target.dhjl = Utils.castView(view, R.id.dhjl, "field 'dhjl'", RelativeLayout.class);
    dhjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", GridView.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou1 = null;
    target.jifen = null;
    target.duihuanptb = null;
    target.dhjl = null;
    target.data = null;
    target.springview = null;

    duihuanptbView.setOnClickListener(null);
    duihuanptbView = null;
    dhjlView.setOnClickListener(null);
    dhjlView = null;
  }
}
