/*
 * Satisfies ViewBinding by having getRoot delegate to getRootLayout, which returns the private
 * NestedScrollView field rootView with its concrete type.
 */
package com.brilanex.yutang.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentCampagin2Binding implements ViewBinding {
  private NestedScrollView rootView;

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public NestedScrollView getRootLayout() {
    return rootView;
  }
}
