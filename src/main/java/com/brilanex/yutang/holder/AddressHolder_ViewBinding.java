/*
 * Connects an AddressHolder to its inflated row, and ButterKnife.bind in AddressHolder.createView
 * creates it. The constructor finds each view by id, stores it in the holder's fields and sends
 * clicks on the two buttons to AddressHolder.onClick. unbind undoes all of this and may run only
 * once.
 */
package com.brilanex.yutang.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class AddressHolder_ViewBinding implements Unbinder {
  private AddressHolder target;

  /**
   * Kept so unbind can detach the click listeners after the holder's fields are cleared.
   */
  private View bainjiView;

  private View deleteView;

  /**
   * findRequiredView throws an exception that names the field when the layout lacks an id. The
   * layout and the holder's annotated fields must therefore stay in step.
   */
  public AddressHolder_ViewBinding(final AddressHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.addCheckbox = Utils.findRequiredViewAsType(source, R.id.add_checkbox, "field 'addCheckbox'", CheckBox.class);
    target.checkText = Utils.findRequiredViewAsType(source, R.id.check_text, "field 'checkText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bainji, "field 'bainji' and method 'onClick'");
    target.bainji = Utils.castView(view, R.id.bainji, "field 'bainji'", RelativeLayout.class);
    bainjiView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been processed,
    // so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", RelativeLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddressHolder target = this.target;
    // target is set to null on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.address = null;
    target.addCheckbox = null;
    target.checkText = null;
    target.bainji = null;
    target.delete = null;

    bainjiView.setOnClickListener(null);
    bainjiView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
