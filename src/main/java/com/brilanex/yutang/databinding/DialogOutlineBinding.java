/*
 * Satisfies ViewBinding by routing getRoot through getRootLayout, which returns the private
 * RelativeLayout field rootView as it is held.
 */
package com.brilanex.yutang.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogOutlineBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public RelativeLayout getRootLayout() {
    return rootView;
  }
}
