/*
 * Wires a LookForPasswordActivity to its inflated layout. The constructor looks up each required
 * view by id, stores the typed ones in the activity's fields, and keeps every clickable view in a
 * private field so its listener can be removed later. All eight clickable views (the verify-code
 * button, the three delete icons, back, jump, xieyi and register) call the single target.onClick,
 * which must tell them apart by view id. unbind must run exactly once after the constructor and
 * undoes both steps; a second call throws.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class LookForPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null also marks the binding as already
   * cleared.
   */
  private LookForPasswordActivity target;

  /**
   * These view fields hold the views that got a click listener here, only so unbind can detach
   * them; back, jump, xieyi and register have no field in the activity, so these are the only
   * references to them.
   */
  private View viewGetVerifyCode;

  private View viewDeletePhone;

  private View viewDeletePassword;

  private View viewDeleteConfirmPassword;

  private View viewRegister;

  private View viewBack;

  private View viewJump;

  private View viewXieyi;

  public LookForPasswordActivity_ViewBinding(final LookForPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // missing from source or the view is not of the given class, so a layout edit that drops or
    // retypes a view fails at bind time.
    target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.confirm_password = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirm_password'", EditText.class);
    target.verify_code = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verify_code'", EditText.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast for the field, so the listener goes on that same instance.
    view = Utils.findRequiredView(source, R.id.get_verify_code, "field 'get_verify_code' and method 'onClick'");
    target.get_verify_code = Utils.castView(view, R.id.get_verify_code, "field 'get_verify_code'", TextView.class);
    viewGetVerifyCode = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread
    // runs the re-enable step it posts, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.delete_phone, "field 'delete_phone' and method 'onClick'");
    target.delete_phone = Utils.castView(view, R.id.delete_phone, "field 'delete_phone'", ImageView.class);
    viewDeletePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_password, "field 'delete_password' and method 'onClick'");
    target.delete_password = Utils.castView(view, R.id.delete_password, "field 'delete_password'", ImageView.class);
    viewDeletePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_confirm_password, "field 'delete_confirm_password' and method 'onClick'");
    target.delete_confirm_password = Utils.castView(view, R.id.delete_confirm_password, "field 'delete_confirm_password'", ImageView.class);
    viewDeleteConfirmPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // back, jump, xieyi and register are bound for clicks only; the activity holds no field for
    // them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump, "method 'onClick'");
    viewJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "method 'onClick'");
    viewXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LookForPasswordActivity target = this.target;
    // The view fields below are already null after a first unbind, so a repeat call stops here
    // instead of failing on them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the old view tree; any later use of
    // them in the activity sees null.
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

    // Removing each listener breaks the path from the view back to target through the anonymous
    // listener.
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
