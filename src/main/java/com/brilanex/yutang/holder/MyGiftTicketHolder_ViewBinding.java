/*
 * Attaches a MyGiftTicketHolder to its row. The constructor fills the holder's view fields by id
 * and puts a click listener on the method view that calls the holder's OnClick. It keeps that view
 * so unbind can later remove the listener. unbind clears the holder's fields, detaches the
 * listener and drops the view, and throws if called twice.
 */
package com.brilanex.yutang.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.Tools.RotateTextView;
import com.brilanex.yutang.R;

public class MyGiftTicketHolder_ViewBinding implements Unbinder {
  private MyGiftTicketHolder target;

  /**
   * Kept only so that unbind can detach the click listener set in the constructor.
   */
  private View methodView;

  public MyGiftTicketHolder_ViewBinding(final MyGiftTicketHolder target, View source) {
    this.target = target;

    target.reduction = Utils.findRequiredViewAsType(source, R.id.reduction, "field 'reduction'", TextView.class);
    target.full = Utils.findRequiredViewAsType(source, R.id.full, "field 'full'", TextView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", TextView.class);
    target.etime = Utils.findRequiredViewAsType(source, R.id.etime, "field 'etime'", TextView.class);
    target.gname = Utils.findRequiredViewAsType(source, R.id.gname, "field 'gname'", TextView.class);
    // findRequiredView and castView split the lookup, so one plain View both fills the typed field
    // and receives the listener.
    View view = Utils.findRequiredView(source, R.id.method, "field 'method' and method 'OnClick'");
    target.method = Utils.castView(view, R.id.method, "field 'method'", RelativeLayout.class);
    methodView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before delegating to the holder's
    // OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick();
      }
    });
    // daijin is looked up as RotateTextView, so the layout's view with that id must be that class
    // or construction throws.
    target.daijin = Utils.findRequiredViewAsType(source, R.id.daijin, "field 'daijin'", RotateTextView.class);
  }

  @Override
  public void unbind() {
    MyGiftTicketHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reduction = null;
    target.full = null;
    target.introduce = null;
    target.etime = null;
    target.gname = null;
    target.method = null;
    target.daijin = null;

    // The listener refers to the holder, so it is removed before methodView is dropped; otherwise
    // a later click would still reach OnClick.
    methodView.setOnClickListener(null);
    methodView = null;
  }
}
