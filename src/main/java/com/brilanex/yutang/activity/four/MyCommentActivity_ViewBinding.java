/*
 * Binds MyCommentActivity's annotated view fields to views found by id in the source hierarchy and
 * routes clicks on back to the activity's onClick(). The constructor looks up each required view
 * and casts it to the field's type; the description strings name the field in the error raised
 * when a required view is absent. unbind nulls those fields, detaches the click listener and
 * throws if it is called a second time.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.SpringView;

public class MyCommentActivity_ViewBinding implements Unbinder {
  private MyCommentActivity target;

  /**
   * Kept only so unbind can remove the listener from the back view.
   */
  private View viewBack;

  public MyCommentActivity_ViewBinding(final MyCommentActivity target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // back is both a field and a click source, so it is first found as a plain View and then cast
    // on the next line.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been handled.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.plListview = Utils.findRequiredViewAsType(source, R.id.pl_listview, "field 'plListview'", ListView.class);
    target.plSpringview = Utils.findRequiredViewAsType(source, R.id.pl_springview, "field 'plSpringview'", SpringView.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.tiao = Utils.findRequiredViewAsType(source, R.id.tiao, "field 'tiao'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCommentActivity target = this.target;
    // The target field doubles as the bound flag; nulling it on the next line makes a second
    // unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.plListview = null;
    target.plSpringview = null;
    target.you = null;
    target.errorText = null;
    target.errorLayout = null;
    target.tiao = null;

    // Detaching the listener stops the view from holding the anonymous listener, which references
    // the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
