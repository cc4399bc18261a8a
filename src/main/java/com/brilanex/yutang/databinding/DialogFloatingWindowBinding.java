/*
 * Satisfies ViewBinding: getRoot delegates to getRootLayout, which returns the private
 * ConstraintLayout field rootView with its concrete type.
 */
package com.brilanex.yutang.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogFloatingWindowBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
