/*
 * Connects MyFragment's @BindView fields and @OnClick method to the views of its inflated layout,
 * and releases them again. The constructor looks up each view by id, failing with a message that
 * names the field or method when a required view is missing. It then attaches a
 * DebouncingOnClickListener to six clickable ids, each forwarding to target.onClick. unbind clears
 * the fields and listeners and may run only once per instance.
 */
package com.brilanex.yutang.Fragment.my;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which sets it to null; that null is how a second unbind call is detected.
   */
  private MyFragment target;

  /**
   * Each clickable view is kept here so unbind can remove its listener; person_info, coupon,
   * bind_money, login and register have no field on the fragment.
   */
  private View touxiangView;

  private View personInfoView;

  private View couponView;

  private View bindMoneyView;

  private View loginView;

  private View registerView;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    target.version_name = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'version_name'", TextView.class);
    target.unlogin = Utils.findRequiredViewAsType(source, R.id.unlogin, "field 'unlogin'", LinearLayout.class);
    target.alreadylogin = Utils.findRequiredViewAsType(source, R.id.alreadylogin, "field 'alreadylogin'", LinearLayout.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    View view;
    // touxiang is both a bound field and a click source, so it is looked up once, cast for the
    // field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.touxiang, "field 'touxiang' and method 'onClick'");
    target.touxiang = Utils.castView(view, R.id.touxiang, "field 'touxiang'", ImageView.class);
    touxiangView = view;
    // ButterKnife's debouncing drops rapid repeated clicks, so a quick double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.person_info, "method 'onClick'");
    personInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon, "method 'onClick'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_money, "method 'onClick'");
    bindMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.version_name = null;
    target.unlogin = null;
    target.alreadylogin = null;
    target.account = null;
    target.touxiang = null;
    target.status_bar = null;

    // Clearing the listeners stops these views from holding the fragment through the anonymous
    // listener objects.
    touxiangView.setOnClickListener(null);
    touxiangView = null;
    personInfoView.setOnClickListener(null);
    personInfoView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    bindMoneyView.setOnClickListener(null);
    bindMoneyView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
