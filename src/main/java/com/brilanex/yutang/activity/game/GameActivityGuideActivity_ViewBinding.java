/*
 * Connects GameActivityGuideActivity to its layout. The constructor assigns the status bar, tab
 * layout and article list fields from source by id and type, and sends clicks on back and
 * download_record to the activity's onClick. unbind clears those fields, detaches both listeners
 * and drops the target, so calling it a second time throws IllegalStateException.
 */
package com.brilanex.yutang.activity.game;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.brilanex.yutang.R;

public class GameActivityGuideActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  private GameActivityGuideActivity target;

  private View backView;

  private View downloadRecordView;

  @UiThread
  public GameActivityGuideActivity_ViewBinding(final GameActivityGuideActivity target, View source) {
    this.target = target;

    View view;
    target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_list, "field 'mRecyclerView'", RecyclerView.class);
    // back and download_record have no field in the activity; their views are kept here only so
    // unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // Clicks pass through ButterKnife's debouncing listener, so a rapid second tap does not run
    // onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_record, "method 'onClick'");
    downloadRecordView = view;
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
    GameActivityGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar = null;
    target.mTabLayout = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    downloadRecordView.setOnClickListener(null);
    downloadRecordView = null;
  }
}
