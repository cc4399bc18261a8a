/*
 * Binds the register-phone fragment's views from a layout root: the delete icon, the phone input
 * and the next button are looked up by id and stored in the fragment's fields. Both clickable
 * views pass their clicks to the fragment's onClick through a debouncing listener. unbind may run
 * only once, after construction; it clears the fields and detaches the listeners.
 */
package com.brilanex.yutang.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class RegisterPhoneFragment_ViewBinding implements Unbinder {
  private RegisterPhoneFragment target;

  /**
   * Kept so unbind can remove the click listener even after the fragment's delete field has been
   * nulled.
   */
  private View deleteView;

  private View nextView;

  public RegisterPhoneFragment_ViewBinding(final RegisterPhoneFragment target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the field and the listener; findRequiredView throws if the id is
    // missing, with this description naming the field and method.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterPhoneFragment target = this.target;
    // A second call fails because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete = null;
    target.edPhone = null;
    target.next = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer point back at the fragment.
    deleteView.setOnClickListener(null);
    deleteView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
