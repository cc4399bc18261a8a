/*
 * Binds an H5SearchActivity to its inflated layout: nine views are assigned to target fields, and
 * four views get debounced listeners that pass clicks to target.onClick. delete and delete_edit
 * are both fields and click targets, while back and search are bound for clicks only. unbind
 * clears the fields and listeners once and throws on a repeat call.
 */
package com.brilanex.yutang.activity.game;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.liaoinstan.springview.widget.SpringView;

public class H5SearchActivity_ViewBinding implements Unbinder {
  private H5SearchActivity target;

  private View deleteView;

  private View deleteEditView;

  private View backView;

  private View searchView;

  /**
   * Lookups run in this order and stop at the first missing or mistyped id with an exception
   * naming the field or method; the layout must hold all eleven ids.
   */
  public H5SearchActivity_ViewBinding(final H5SearchActivity target, View source) {
    this.target = target;

    View view;
    target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    // One lookup serves both the delete field and its listener; castView checks it is a TextView.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.game_name = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'game_name'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.delete_edit, "field 'delete_edit' and method 'onClick'");
    // delete_edit is cast to RelativeLayout, matching the field type in H5SearchActivity.
    target.delete_edit = Utils.castView(view, R.id.delete_edit, "field 'delete_edit'", RelativeLayout.class);
    deleteEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
    target.before_search = Utils.findRequiredViewAsType(source, R.id.before_search, "field 'before_search'", LinearLayout.class);
    target.after_search = Utils.findRequiredViewAsType(source, R.id.after_search, "field 'after_search'", LinearLayout.class);
    // back and search have no target fields, so only these local references keep them for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    H5SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared, so the check above rejects a second
    // unbind.
    this.target = null;

    target.status_bar = null;
    target.delete = null;
    target.game_name = null;
    target.gridView = null;
    target.delete_edit = null;
    target.listView = null;
    target.springView = null;
    target.before_search = null;
    target.after_search = null;

    // Detaching the listeners drops the anonymous classes, each of which holds the final target
    // captured in the constructor.
    deleteView.setOnClickListener(null);
    deleteView = null;
    deleteEditView.setOnClickListener(null);
    deleteEditView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
