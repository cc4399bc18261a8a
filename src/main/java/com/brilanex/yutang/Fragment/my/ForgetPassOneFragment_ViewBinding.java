/*
 * Butter Knife binding for ForgetPassOneFragment: it assigns the two input fields and the next
 * button, and routes clicks on that button to onClick. unbind clears the fields and detaches the
 * listener, and a second call throws.
 */
package com.brilanex.yutang.Fragment.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class ForgetPassOneFragment_ViewBinding implements Unbinder {
  private ForgetPassOneFragment target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View nextView;

  public ForgetPassOneFragment_ViewBinding(final ForgetPassOneFragment target, View source) {
    this.target = target;

    View view;
    target.onePass = Utils.findRequiredViewAsType(source, R.id.onePass, "field 'onePass'", EditText.class);
    target.twePass = Utils.findRequiredViewAsType(source, R.id.twePass, "field 'twePass'", EditText.class);
    // One lookup serves both the field and the click handler, and castView then checks its type.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    // The debouncing listener filters out rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPassOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onePass = null;
    target.twePass = null;
    target.next = null;

    // Detaching the listener stops clicks from reaching a fragment whose fields are now null.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
