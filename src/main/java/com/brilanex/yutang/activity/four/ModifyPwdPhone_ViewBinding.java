/*
 * Connects ModifyPwdPhone's annotated fields to views in a source view and sends clicks on back,
 * verify and ok to its onClick; unbind undoes all of it. The constructor looks up each id, casts
 * the view to the field's type, and keeps the three clickable views so unbind can detach their
 * listeners. unbind may run only once, because a second call finds target null and throws.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class ModifyPwdPhone_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ModifyPwdPhone target;

  private View viewBack;

  private View viewVerify;

  private View viewOk;

  /**
   * Each required lookup throws an exception naming the field when the id is missing or the view
   * has another type, so a layout lacking any of these views cannot be bound.
   */
  public ModifyPwdPhone_ViewBinding(final ModifyPwdPhone target, View source) {
    this.target = target;

    View view;
    target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops rapid repeat clicks, then forwards the view to onClick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInformation = Utils.findRequiredViewAsType(source, R.id.information_modify, "field 'tvInformation'", TextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.verificationCode, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify, "field 'tvVerify' and method 'onClick'");
    target.tvVerify = Utils.castView(view, R.id.verify, "field 'tvVerify'", TextView.class);
    viewVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtNew = Utils.findRequiredViewAsType(source, R.id.edt_new, "field 'edtNew'", EditText.class);
    target.edtAgin = Utils.findRequiredViewAsType(source, R.id.edt_agin, "field 'edtAgin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.delete_new_password = Utils.findRequiredViewAsType(source, R.id.delete_new_password, "field 'delete_new_password'", ImageView.class);
    target.delete_confirm_password = Utils.findRequiredViewAsType(source, R.id.delete_confirm_password, "field 'delete_confirm_password'", ImageView.class);
  }

  @Override
  public void unbind() {
    ModifyPwdPhone target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any later unbind throws instead of
    // clearing twice.
    this.target = null;

    target.status_bar = null;
    target.back = null;
    target.tvInformation = null;
    target.edtCode = null;
    target.tvVerify = null;
    target.edtNew = null;
    target.edtAgin = null;
    target.ok = null;
    target.delete_new_password = null;
    target.delete_confirm_password = null;

    // Listeners are removed through the stored views because the target's own fields are already
    // null at this point.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewVerify.setOnClickListener(null);
    viewVerify = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
