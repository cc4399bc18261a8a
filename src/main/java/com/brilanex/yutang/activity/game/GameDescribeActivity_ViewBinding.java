/*
 * Connects GameDescribeActivity's eighteen view fields to views under a root view, and sends taps
 * on ten views to its single onClick method. The constructor resolves every view at once, so a
 * layout missing any of these ids fails at bind time rather than later. Two views, download_record
 * and appointment, are both stored on the activity and clickable; the other clickable views are
 * kept only in this binding's private fields. unbind nulls the activity's fields and detaches each
 * listener, and it cannot be called again.
 */
package com.brilanex.yutang.activity.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.brilanex.yutang.R;

public class GameDescribeActivity_ViewBinding implements Unbinder {
  /**
   * Kept only for unbind, which sets it to null to mark the binding as used.
   */
  private GameDescribeActivity target;

  /**
   * These private fields let unbind detach listeners from views that the activity holds no field
   * for, such as back or coupon.
   */
  private View backView;

  private View appointmentView;

  private View downloadRecordView;

  private View downView;

  private View couponView;

  private View gameGiftView;

  private View openServerView;

  private View collectView;

  private View commentView;

  private View activitiesView;

  public GameDescribeActivity_ViewBinding(final GameDescribeActivity target, View source) {
    this.target = target;

    View view;
    target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    target.gameInfoImagesLayout = Utils.findRequiredViewAsType(source, R.id.gameInfo_ImagesLayout, "field 'gameInfoImagesLayout'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.ziDown = Utils.findRequiredViewAsType(source, R.id.zi_down, "field 'ziDown'", TextView.class);
    target.game_name = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'game_name'", TextView.class);
    target.person_num = Utils.findRequiredViewAsType(source, R.id.person_num, "field 'person_num'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.tv_welfare = Utils.findRequiredViewAsType(source, R.id.tv_welfare, "field 'tv_welfare'", TextView.class);
    // The progress bar comes from the roundcornerprogressbar library, so the layout must declare
    // that exact widget type at this id.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RoundCornerProgressBar.class);
    // The view is looked up once as a plain View; castView then checks its type for the field,
    // while the untyped reference keeps the listener for unbind.
    view = Utils.findRequiredView(source, R.id.download_record, "field 'download_record' and method 'onClick'");
    target.download_record = Utils.castView(view, R.id.download_record, "field 'download_record'", ImageView.class);
    downloadRecordView = view;
    // Every listener forwards to the same onClick, so the activity must tell the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // collect_img is a plain field; taps on the collect area go through the separate collect view
    // bound below.
    target.collect_img = Utils.findRequiredViewAsType(source, R.id.collect_img, "field 'collect_img'", ImageView.class);
    target.game_describe = Utils.findRequiredViewAsType(source, R.id.game_describe, "field 'game_describe'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.activity_text = Utils.findRequiredViewAsType(source, R.id.activity_text, "field 'activity_text'", TextView.class);
    target.loadmore = Utils.findRequiredViewAsType(source, R.id.loadmore, "field 'loadmore'", TextView.class);
    // Same pattern as download_record: one lookup serves both the appointment field and its click
    // listener.
    view = Utils.findRequiredView(source, R.id.appointment, "field 'appointment' and method 'onClick'");
    target.appointment = Utils.castView(view, R.id.appointment, "field 'appointment'", TextView.class);
    appointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back, down, coupon, game_gift, open_server, collect, comment and activities have no field on
    // the activity; only this binding keeps them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down, "method 'onClick'");
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon, "method 'onClick'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_gift, "method 'onClick'");
    gameGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_server, "method 'onClick'");
    openServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "method 'onClick'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "method 'onClick'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activities, "method 'onClick'");
    activitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GameDescribeActivity target = this.target;
    // Stops a double unbind, which would otherwise reach setOnClickListener on view references
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references into the bound view tree.
    target.status_bar = null;
    target.gameInfoImagesLayout = null;
    target.icon = null;
    target.ziDown = null;
    target.game_name = null;
    target.person_num = null;
    target.size = null;
    target.type = null;
    target.discount = null;
    target.tv_welfare = null;
    target.progressbar = null;
    target.download_record = null;
    target.collect_img = null;
    target.game_describe = null;
    target.listView = null;
    target.activity_text = null;
    target.loadmore = null;
    target.appointment = null;

    // Each listener is removed before its view reference is dropped, because the listeners capture
    // target and views left attached would still reach the activity.
    downloadRecordView.setOnClickListener(null);
    downloadRecordView = null;
    appointmentView.setOnClickListener(null);
    appointmentView = null;
    backView.setOnClickListener(null);
    backView = null;
    downView.setOnClickListener(null);
    downView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    gameGiftView.setOnClickListener(null);
    gameGiftView = null;
    openServerView.setOnClickListener(null);
    openServerView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    activitiesView.setOnClickListener(null);
    activitiesView = null;
  }
}
