/*
 * Connects RegisterAccountActivity's annotated fields and its onClick to the inflated layout, in
 * the form ButterKnife uses. The constructor looks up each view by id and stores it in the
 * activity's fields. For eight clickable ids it also keeps the view and attaches a debouncing
 * listener that forwards to target.onClick. unbind undoes all of this and may run only once.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class RegisterAccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private RegisterAccountActivity target;

  /**
   * Each clickable view is held here so unbind can detach its listener. Back, jump, xieyi and
   * register have no field in the activity, so this class holds the only reference to them.
   */
  private View viewGetVerifyCode;

  private View viewDeletePhone;

  private View viewDeletePassword;

  private View viewDeleteConfirmPassword;

  private View viewBack;

  private View viewJump;

  private View viewXieyi;

  private View viewRegister;

  @UiThread
  public RegisterAccountActivity_ViewBinding(final RegisterAccountActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, fails at once with an exception; the quoted text
    // names the field in that message.
    target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.confirm_password = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirm_password'", EditText.class);
    target.verify_code = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verify_code'", EditText.class);
    // get_verify_code is both a field and a click source. It is found once, cast into the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.get_verify_code, "field 'get_verify_code' and method 'onClick'");
    target.get_verify_code = Utils.castView(view, R.id.get_verify_code, "field 'get_verify_code'", TextView.class);
    viewGetVerifyCode = view;
    // The debouncing listener drops taps that arrive before it re-enables itself, so a fast double
    // tap on send-code reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.delete_phone, "field 'delete_phone' and method 'onClick'");
    target.delete_phone = Utils.castView(view, R.id.delete_phone, "field 'delete_phone'", ImageView.class);
    viewDeletePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_password, "field 'delete_password' and method 'onClick'");
    target.delete_password = Utils.castView(view, R.id.delete_password, "field 'delete_password'", ImageView.class);
    viewDeletePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_confirm_password, "field 'delete_confirm_password' and method 'onClick'");
    target.delete_confirm_password = Utils.castView(view, R.id.delete_confirm_password, "field 'delete_confirm_password'", ImageView.class);
    viewDeleteConfirmPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here, because the activity declares no field for back.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump, "method 'onClick'");
    viewJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "method 'onClick'");
    viewXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws if called twice. It nulls the bound fields first and then detaches all eight listeners.
   * inviteCode is not touched, because the activity looks that view up itself.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar = null;
    target.phone = null;
    target.password = null;
    target.confirm_password = null;
    target.verify_code = null;
    target.get_verify_code = null;
    target.confirm = null;
    target.delete_phone = null;
    target.delete_password = null;
    target.delete_confirm_password = null;

    viewGetVerifyCode.setOnClickListener(null);
    viewGetVerifyCode = null;
    viewDeletePhone.setOnClickListener(null);
    viewDeletePhone = null;
    viewDeletePassword.setOnClickListener(null);
    viewDeletePassword = null;
    viewDeleteConfirmPassword.setOnClickListener(null);
    viewDeleteConfirmPassword = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewJump.setOnClickListener(null);
    viewJump = null;
    viewXieyi.setOnClickListener(null);
    viewXieyi = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
