/*
 * Connects GameGiftActivity's seven view fields to views under a root view, and sends taps on
 * get_record and back to the activity's onClick. get_record is both a field and a click target, so
 * it is found once and cast for the field, while the untyped view keeps its listener. unbind
 * clears the fields and listeners, and it throws if run twice.
 */
package com.brilanex.yutang.activity.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class GameGiftActivity_ViewBinding implements Unbinder {
  private GameGiftActivity target;

  private View backView;

  private View getRecordView;

  /**
   * Every lookup throws if its id is missing, so the layout must hold all of these views for
   * binding to succeed.
   */
  public GameGiftActivity_ViewBinding(final GameGiftActivity target, View source) {
    this.target = target;

    View view;
    target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.listView_pay = Utils.findRequiredViewAsType(source, R.id.listview_pay, "field 'listView_pay'", ListView.class);
    target.paygift_title = Utils.findRequiredViewAsType(source, R.id.paygift_title, "field 'paygift_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_record, "field 'get_record' and method 'onClick'");
    target.get_record = Utils.castView(view, R.id.get_record, "field 'get_record'", TextView.class);
    getRecordView = view;
    // Debounced like the other bindings, so a quick repeat tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ordinary = Utils.findRequiredViewAsType(source, R.id.ordinary_gift_bag, "field 'ordinary'", RelativeLayout.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay_package, "field 'pay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GameGiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar = null;
    target.listView = null;
    target.listView_pay = null;
    target.paygift_title = null;
    target.get_record = null;
    target.ordinary = null;
    target.pay = null;

    // Listeners are removed before the references are dropped, so no view keeps calling into the
    // detached activity.
    getRecordView.setOnClickListener(null);
    getRecordView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
