/*
 * Satisfies ViewBinding: getRoot delegates to getRootLayout, which hands back the private
 * LinearLayout field rootView with the narrower type.
 */
package com.brilanex.yutang.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityWebGuanwangBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }
}
