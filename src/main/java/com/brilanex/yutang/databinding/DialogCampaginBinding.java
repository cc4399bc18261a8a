/*
 * Satisfies ViewBinding: getRoot delegates to getRootLayout, which returns the private
 * RoundRelativeLayout field rootView with its concrete type.
 */
package com.brilanex.yutang.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.brilanex.yutang.view.RoundRelativeLayout;

public final class DialogCampaginBinding implements ViewBinding {
  private RoundRelativeLayout rootView;

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public RoundRelativeLayout getRootLayout() {
    return rootView;
  }
}
