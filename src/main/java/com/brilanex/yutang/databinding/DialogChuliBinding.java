/*
 * Satisfies ViewBinding by having getRoot delegate to getRootLayout, which returns the private
 * LinearLayout field rootView as it stands.
 */
package com.brilanex.yutang.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogChuliBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }
}
