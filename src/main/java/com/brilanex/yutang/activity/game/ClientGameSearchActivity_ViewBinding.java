/*
 * Connects ClientGameSearchActivity to its layout. The constructor finds each bound view in source
 * by id, casts it to the field's type and assigns it, and routes clicks on back, delete,
 * delete_edit and search to the activity's onClick. The four clickable views are kept in fields so
 * unbind can detach their listeners. unbind clears the target's view fields and listeners and then
 * forgets the target, so a second call throws IllegalStateException.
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

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.liaoinstan.springview.widget.SpringView;

public class ClientGameSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  private ClientGameSearchActivity target;

  private View backView;

  private View deleteView;

  private View deleteEditView;

  private View searchView;

  @UiThread
  public ClientGameSearchActivity_ViewBinding(final ClientGameSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each quoted description names the field or method, and is used in the error raised when the
    // id is missing from the layout or the view has another type.
    target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    // delete is both a field and a click target, so its view is found once, then cast for the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteView = view;
    // ButterKnife's debouncing listener drops a click that follows too quickly after one already
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.game_name = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'game_name'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.delete_edit, "field 'delete_edit' and method 'onClick'");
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
    // back and search are click targets only, with no field in the activity.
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
  @CallSuper
  public void unbind() {
    ClientGameSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Listeners are removed so the views stop holding the anonymous click handlers, which
    // reference the activity.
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
