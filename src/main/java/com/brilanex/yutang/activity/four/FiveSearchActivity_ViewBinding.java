/*
 * Binds FiveSearchActivity's annotated fields in ButterKnife style. The constructor finds each
 * view in source by id and casts it to the field's type, and it sends clicks on the back, search
 * and delete views to target.onClick(View) through debouncing listeners. onClick then tells them
 * apart by view id. unbind nulls every bound field, detaches all three listeners, and throws if it
 * is called a second time.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.brilanex.yutang.view.FlowLayout;
import com.mc.developmentkit.views.SpringView;

public class FiveSearchActivity_ViewBinding implements Unbinder {
  private FiveSearchActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove exactly the listeners set
   * here.
   */
  private View viewBack;

  private View viewSreach;

  private View viewDelete;

  public FiveSearchActivity_ViewBinding(final FiveSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup fails with an exception naming the field when its id is missing
    // from the layout.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // Back, search and delete all pass the clicked view along, because one onClick(View) handles
    // all three by switching on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A debounced click reaches onClick once even if the view is tapped again in quick
        // succession.
        target.onClick(v);
      }
    });
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", EditText.class);
    target.showHot = Utils.findRequiredViewAsType(source, R.id.show_hot, "field 'showHot'", FlowLayout.class);
    target.sreachListview = Utils.findRequiredViewAsType(source, R.id.sreach_listview, "field 'sreachListview'", ListView.class);
    target.sreachSpringview = Utils.findRequiredViewAsType(source, R.id.sreach_springview, "field 'sreachSpringview'", SpringView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.lishiLayout = Utils.findRequiredViewAsType(source, R.id.lishi_layout, "field 'lishiLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sreach, "field 'sreach' and method 'onClick'");
    target.sreach = Utils.castView(view, R.id.sreach, "field 'sreach'", TextView.class);
    viewSreach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FiveSearchActivity target = this.target;
    // target doubles as the bound flag, so a repeated unbind is rejected before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.gameName = null;
    target.showHot = null;
    target.sreachListview = null;
    target.sreachSpringview = null;
    target.errorText = null;
    target.errorLayout = null;
    target.lishiLayout = null;
    target.sreach = null;
    target.delete = null;

    // The listeners are detached after the fields are nulled; these views are reached through the
    // binding's own fields, not through target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSreach.setOnClickListener(null);
    viewSreach = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
