/*
 * Binds MyDHJLActivity's view fields by id and sends clicks from both back and shuaixuan to its
 * single onClick(View), which tells them apart by id. Each required view is looked up in the
 * source hierarchy and cast to its field's type. unbind clears the fields, detaches both listeners
 * and throws if the bindings were already cleared.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.SpringView;

public class MyDHJLActivity_ViewBinding implements Unbinder {
  private MyDHJLActivity target;

  /**
   * Kept only so unbind can detach the back listener.
   */
  private View viewBack;

  /**
   * Kept only so unbind can detach the shuaixuan listener.
   */
  private View viewShuaixuan;

  public MyDHJLActivity_ViewBinding(final MyDHJLActivity target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // back is both a field and a click source, so it is found as a plain View first and then cast.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so onClick can switch on its id.
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // shuaixuan goes through the same lookup-then-cast path because it is also a click source.
    view = Utils.findRequiredView(source, R.id.shuaixuan, "field 'shuaixuan' and method 'onClick'");
    target.shuaixuan = Utils.castView(view, R.id.shuaixuan, "field 'shuaixuan'", ImageView.class);
    viewShuaixuan = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the same onClick as back, with the view passed so the id selects the filter branch.
        target.onClick(v);
      }
    });
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.jlListview = Utils.findRequiredViewAsType(source, R.id.jl_listview, "field 'jlListview'", ListView.class);
    target.jlSpringview = Utils.findRequiredViewAsType(source, R.id.jl_springview, "field 'jlSpringview'", SpringView.class);
  }

  @Override
  public void unbind() {
    MyDHJLActivity target = this.target;
    // A null target means unbind already ran; this check makes a second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.shuaixuan = null;
    target.jifen = null;
    target.jlListview = null;
    target.jlSpringview = null;

    // Removing both listeners drops their references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShuaixuan.setOnClickListener(null);
    viewShuaixuan = null;
  }
}
