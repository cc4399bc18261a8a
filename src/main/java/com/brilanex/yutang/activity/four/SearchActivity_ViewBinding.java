/*
 * Connects SearchActivity's annotated view fields to views found by id under a source view, and
 * routes clicks on back, sreach and delete to target.onClick. The constructor does all lookups and
 * listener setup. unbind() nulls the fields, detaches the three listeners, and may run only once.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.brilanex.yutang.view.FlowLayout;
import com.mc.developmentkit.views.SpringView;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private SearchActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View back;

  private View sreach;

  private View delete;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has a different type; the description string names
    // the field in that message.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // Clickable views are found first, then cast for the field, kept raw in this class, then given
    // a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    back = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    sreach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // recyclerView is bound here, and initViews later looks the same id up again.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second call throws, because the first one nulled target.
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
    target.recyclerView = null;

    // Detaching the listeners drops their references to the target activity.
    back.setOnClickListener(null);
    back = null;
    sreach.setOnClickListener(null);
    sreach = null;
    delete.setOnClickListener(null);
    delete = null;
  }
}
