/*
 * Binds RegisterFinish's labels and buttons by id and sends clicks on both chagePass and next to
 * the same onClick(View), which tells them apart by view id; unbind clears everything and may run
 * only once.
 */
package com.brilanex.yutang.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class RegisterFinish_ViewBinding implements Unbinder {
  private RegisterFinish target;

  private View viewChagePass;

  private View viewNext;

  public RegisterFinish_ViewBinding(final RegisterFinish target, View source) {
    this.target = target;

    View view;
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.xingbie = Utils.findRequiredViewAsType(source, R.id.xingbie, "field 'xingbie'", TextView.class);
    // findRequiredView throws when the id is absent, and castView throws when the view is not the
    // expected type.
    view = Utils.findRequiredView(source, R.id.chagePass, "field 'chagePass' and method 'onClick'");
    target.chagePass = Utils.castView(view, R.id.chagePass, "field 'chagePass'", LinearLayout.class);
    viewChagePass = view;
    // DebouncingOnClickListener drops a tap that comes right after another one, so a quick double
    // tap does not start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFinish target = this.target;
    // Throws on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickname = null;
    target.phone = null;
    target.xingbie = null;
    target.chagePass = null;
    target.next = null;

    // Listeners are removed from the stored views so they stop calling into the fragment.
    viewChagePass.setOnClickListener(null);
    viewChagePass = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
