/*
 * Binds MyReservationActivity's annotated view fields to views found under a source view, and
 * wires the back view's click to the activity's onClick. unbind later clears those fields and the
 * listener.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyReservationActivity_ViewBinding implements Unbinder {
  private MyReservationActivity target;

  private View viewBack;

  public MyReservationActivity_ViewBinding(final MyReservationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // The debouncing listener ignores a second click in quick succession, so a double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rcv_my_reservation, "field 'mRecycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyReservationActivity target = this.target;
    // target is nulled on the first call, so a second unbind returns here without touching any
    // field.
    if (target == null) {
      return;
    }
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.mRecycleView = null;
    target.smartRefreshLayout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }

}
