/*
 * Binds ModifyPassWord's status_bar, back, three password EditTexts and ok fields from source, and
 * routes clicks on back and ok through debouncing listeners to the activity's onClick. A missing
 * or mistyped view makes the lookup throw IllegalStateException. unbind is valid once per
 * constructor call: it nulls the six fields, detaches the two listeners and throws if repeated.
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

public class ModifyPassWord_ViewBinding implements Unbinder {
  private ModifyPassWord target;

  /**
   * Held so unbind can clear the listeners set on these views.
   */
  private View viewBack;

  private View viewOk;

  public ModifyPassWord_ViewBinding(final ModifyPassWord target, View source) {
    this.target = target;

    View view;
    target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    // back is an ImageView here; changing its class in the layout without changing the field type
    // makes castView throw.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtYuan = Utils.findRequiredViewAsType(source, R.id.edt_yuan, "field 'edtYuan'", EditText.class);
    target.edtNew = Utils.findRequiredViewAsType(source, R.id.edt_new, "field 'edtNew'", EditText.class);
    target.edtAgin = Utils.findRequiredViewAsType(source, R.id.edt_agin, "field 'edtAgin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPassWord target = this.target;
    // A repeat unbind throws here rather than reaching the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar = null;
    target.back = null;
    target.edtYuan = null;
    target.edtNew = null;
    target.edtAgin = null;
    target.ok = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
