/*
 * Connects GameDetCommentFragment's annotated fields to views in its layout and wires the collect,
 * share and comment views to its onClick. All lookups happen in the constructor and fail if a
 * required id is missing. Each listener passes the clicked view, so onClick can switch on its id.
 * unbind clears all fields, removes the three listeners, and may run only once.
 */
package com.brilanex.yutang.Fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.SpringView;

public class GameDetCommentFragment_ViewBinding implements Unbinder {
  private GameDetCommentFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View viewShoucang;

  private View viewShare;

  private View viewPinglun;

  public GameDetCommentFragment_ViewBinding(final GameDetCommentFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shoucang, "field 'shoucang' and method 'onClick'");
    target.shoucang = Utils.castView(view, R.id.shoucang, "field 'shoucang'", ImageView.class);
    viewShoucang = view;
    // Debouncing suppresses quick repeated taps, so one tap sends one collect request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the single onClick tell the three buttons apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinglun, "field 'pinglun' and method 'onClick'");
    target.pinglun = Utils.castView(view, R.id.pinglun, "field 'pinglun'", TextView.class);
    viewPinglun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GameDetCommentFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoucang = null;
    target.share = null;
    target.pinglun = null;
    target.listview = null;
    target.springview = null;
    target.errorText = null;
    target.errorLayout = null;

    // Detaching the listeners releases the fragment reference each listener holds through target.
    viewShoucang.setOnClickListener(null);
    viewShoucang = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewPinglun.setOnClickListener(null);
    viewPinglun = null;
  }
}
