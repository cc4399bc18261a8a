/*
 * Binds ModifyNickName's tou, back, Save and edtName fields from source and sends clicks on back
 * and Save to the activity's single onClick, which switches on the view id. Each lookup throws
 * IllegalStateException if the id is missing or the view has another class. unbind must follow the
 * constructor exactly once: it nulls the fields, removes both listeners and throws on a repeat
 * call.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class ModifyNickName_ViewBinding implements Unbinder {
  private ModifyNickName target;

  /**
   * References to the two click targets, held so unbind can clear their listeners.
   */
  private View viewBack;

  private View viewSave;

  public ModifyNickName_ViewBinding(final ModifyNickName target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Save, "field 'Save' and method 'onClick'");
    target.Save = Utils.castView(view, R.id.Save, "field 'Save'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifyNickName target = this.target;
    // A null target means an earlier unbind already cleared everything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.Save = null;
    target.edtName = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
