/*
 * Butter Knife binding for ForgetPassTweFragment: it assigns the code button, both input fields
 * and the confirm button, and routes clicks on both buttons to the single onClick(View), which
 * tells them apart by ID. unbind nulls the fields and removes both listeners, and calling it twice
 * throws.
 */
package com.brilanex.yutang.Fragment.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class ForgetPassTweFragment_ViewBinding implements Unbinder {
  private ForgetPassTweFragment target;

  /**
   * yanzhengView and okView keep the views that received listeners, so unbind can detach exactly
   * those.
   */
  private View yanzhengView;

  private View okView;

  public ForgetPassTweFragment_ViewBinding(final ForgetPassTweFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.yanzheng, "field 'yanzheng' and method 'onClick'");
    target.yanzheng = Utils.castView(view, R.id.yanzheng, "field 'yanzheng'", TextView.class);
    yanzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onClick can switch on its ID.
        target.onClick(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.yanzhengma = Utils.findRequiredViewAsType(source, R.id.yanzhengma, "field 'yanzhengma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPassTweFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yanzheng = null;
    target.phone = null;
    target.yanzhengma = null;
    target.ok = null;

    // This clears whatever listener the view holds now, including one the fragment set later in
    // onFinish.
    yanzhengView.setOnClickListener(null);
    yanzhengView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
