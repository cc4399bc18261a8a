/*
 * Finds MyGiftTicket's status_bar, listview, the three tab TextViews and springview in the source
 * view and assigns them to its fields. Clicks on back are debounced and sent to target.onClick().
 * The activity has no field for back, so only backView holds it, and unbind uses it to detach the
 * listener. unbind nulls each field, and a second call throws IllegalStateException.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.liaoinstan.springview.widget.SpringView;

public class MyGiftTicket_ViewBinding implements Unbinder {
  private MyGiftTicket target;

  private View backView;

  public MyGiftTicket_ViewBinding(final MyGiftTicket target, View source) {
    this.target = target;

    View view;
    target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.yishiyong = Utils.findRequiredViewAsType(source, R.id.yishiyong, "field 'yishiyong'", TextView.class);
    target.weishiyong = Utils.findRequiredViewAsType(source, R.id.weishiyong, "field 'weishiyong'", TextView.class);
    target.yiguoqi = Utils.findRequiredViewAsType(source, R.id.yiguoqi, "field 'yiguoqi'", TextView.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    // The message names only the method because back is bound to no field; a missing view still
    // throws.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }


  @Override
  public void unbind() {
    MyGiftTicket target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this.target first is what makes a repeated unbind fail the null check above.
    this.target = null;

    target.status_bar = null;
    target.listview = null;
    target.yishiyong = null;
    target.weishiyong = null;
    target.yiguoqi = null;
    target.springview = null;

    backView.setOnClickListener(null);
    backView = null;

  }
}
