/*
 * Connects a MyShareActivity instance to its layout. The constructor looks up seven views by id
 * inside source and stores them in the activity's fields. It also gives back, haoyou and yaoqing
 * debounced click listeners that all forward to the activity's single onClick. Those three views
 * are kept in fields here so that unbind can detach their listeners. unbind may run once per
 * instance: it nulls the activity fields and the listener references, and a second call throws.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class MyShareActivity_ViewBinding implements Unbinder {
  /**
   * Set only until unbind and null afterwards, which is how unbind detects that it has already
   * run.
   */
  private MyShareActivity target;

  private View backView;
  private View haoyouView;
  private View yaoqingView;

  public MyShareActivity_ViewBinding(final MyShareActivity target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // findRequiredView throws with this description string when the id is missing, so every id
    // looked up here must exist in the layout passed as source.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // All three listeners call the same target.onClick with the clicked view, so the activity must
    // branch on that view itself.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pingtaibi = Utils.findRequiredViewAsType(source, R.id.pingtaibi, "field 'pingtaibi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.haoyou, "field 'haoyou' and method 'onClick'");
    target.haoyou = Utils.castView(view, R.id.haoyou, "field 'haoyou'", TextView.class);
    haoyouView = view;
    haoyouView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.guize = Utils.findRequiredViewAsType(source, R.id.guize, "field 'guize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yaoqing, "field 'yaoqing' and method 'onClick'");
    target.yaoqing = Utils.castView(view, R.id.yaoqing, "field 'yaoqing'", TextView.class);
    yaoqingView = view;
    yaoqingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyShareActivity target = this.target;
    // The check happens before anything is cleared, so a second call throws this exception instead
    // of dereferencing the view fields already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.pingtaibi = null;
    target.haoyou = null;
    target.guize = null;
    target.yaoqing = null;

    // Removing the listeners drops the anonymous listener objects, which capture target, from the
    // views.
    backView.setOnClickListener(null);
    backView = null;
    haoyouView.setOnClickListener(null);
    haoyouView = null;
    yaoqingView.setOnClickListener(null);
    yaoqingView = null;
  }
}
