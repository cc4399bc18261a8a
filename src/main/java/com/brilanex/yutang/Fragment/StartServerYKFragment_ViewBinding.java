/*
 * Binds the status "1" list fragment's ListView, SpringView container, error text and error layout
 * by id, with no click listeners. unbind nulls those four fields and may run only once; a second
 * call throws because target is already null.
 */
package com.brilanex.yutang.Fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.liaoinstan.springview.widget.SpringView;

public class StartServerYKFragment_ViewBinding implements Unbinder {
  private StartServerYKFragment target;

  public StartServerYKFragment_ViewBinding(StartServerYKFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class.
    target.kaifuList = Utils.findRequiredViewAsType(source, R.id.kaifuList, "field 'kaifuList'", ListView.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StartServerYKFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kaifuList = null;
    target.springview = null;
    target.errorText = null;
    target.errorLayout = null;
  }
}
