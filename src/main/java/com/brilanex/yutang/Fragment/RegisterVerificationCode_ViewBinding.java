/*
 * Binds the verification-code fragment's phone label, countdown label, code input and next button
 * by id, and sends clicks on next through a debouncing listener to the fragment's onClick. The
 * countdown label gets no listener here; the fragment sets one itself when its timer finishes.
 * unbind nulls all four fields, detaches the next listener and throws if called twice.
 */
package com.brilanex.yutang.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class RegisterVerificationCode_ViewBinding implements Unbinder {
  private RegisterVerificationCode target;

  /**
   * Held so unbind can detach the listener after the next field is cleared.
   */
  private View nextView;

  public RegisterVerificationCode_ViewBinding(final RegisterVerificationCode target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.interval, "field 'time'", TextView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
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
    RegisterVerificationCode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above.
    this.target = null;

    target.phone = null;
    target.time = null;
    target.edCode = null;
    target.next = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
