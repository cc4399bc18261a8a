/*
 * Binds the RegisterEdtInformation fields to their views by id and routes clicks on the next
 * button to its onClick through a debouncing listener; unbind undoes this and may run only once.
 */
package com.brilanex.yutang.Fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class RegisterEdtInformation_ViewBinding implements Unbinder {
  private RegisterEdtInformation target;

  private View viewNext;

  public RegisterEdtInformation_ViewBinding(final RegisterEdtInformation target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so the layout must contain every bound id.
    target.edtNickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edtNickname'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.checkBoy = Utils.findRequiredViewAsType(source, R.id.check_boy, "field 'checkBoy'", CheckBox.class);
    target.checkGirl = Utils.findRequiredViewAsType(source, R.id.check_girl, "field 'checkGirl'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    // Kept so unbind can detach the click listener.
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.edtInCode = Utils.findRequiredViewAsType(source, R.id.edt_invitation_code, "field 'edtInCode'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterEdtInformation target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree.
    target.edtNickname = null;
    target.edtPassword = null;
    target.checkBoy = null;
    target.checkGirl = null;
    target.next = null;
    target.edtInCode = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
