/*
 * Connects DHPTBActivity's annotated fields to the views in its layout and routes taps on the back
 * and exchange views into the activity's onClick. The constructor fills every field and attaches
 * the two listeners, and unbind reverses that once, so the views no longer reference the activity
 * through this object.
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

public class DHPTBActivity_ViewBinding implements Unbinder {
  private DHPTBActivity target;

  /**
   * Kept only so that unbind can detach the listener installed here.
   */
  private View backView;

  private View duihuanView;

  public DHPTBActivity_ViewBinding(final DHPTBActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with the quoted description if the id is absent or the view has
    // the wrong type, so a layout mismatch shows up at bind time.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener drops repeat taps that land before the previous tap is handled, so
    // one tap produces one finish or one exchange request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.bili = Utils.findRequiredViewAsType(source, R.id.bili, "field 'bili'", TextView.class);
    target.shuliang = Utils.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", EditText.class);
    target.xhjifen = Utils.findRequiredViewAsType(source, R.id.xhjifen, "field 'xhjifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.duihuan, "field 'duihuan' and method 'onClick'");
    target.duihuan = Utils.castView(view, R.id.duihuan, "field 'duihuan'", TextView.class);
    duihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DHPTBActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.jifen = null;
    target.bili = null;
    target.shuliang = null;
    target.xhjifen = null;
    target.duihuan = null;

    // Removing the listeners stops the views from holding the anonymous classes that refer to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    duihuanView.setOnClickListener(null);
    duihuanView = null;
  }
}
