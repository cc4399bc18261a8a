/*
 * Binds an H5GameDescribeActivity to its inflated layout. The constructor looks up each required
 * view under source, assigns fourteen display views straight to target fields, and gives ten
 * clickable views a debounced listener that forwards every click, with the clicked view, to the
 * single target.onClick. Two of the clickable views, appointment and down, are also stored as
 * target fields. unbind must follow the constructor exactly once; it clears all target fields and
 * listeners and throws if called again.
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

import com.brilanex.yutang.R;

public class H5GameDescribeActivity_ViewBinding implements Unbinder {
  private H5GameDescribeActivity target;

  /**
   * Each clickable view is held here so unbind can remove its listener; only appointment and down
   * also have target fields.
   */
  private View appointmentView;

  private View downView;

  private View backView;

  private View downloadRecordView;

  private View couponView;

  private View gameGiftView;

  private View openServerView;

  private View collectView;

  private View commentView;

  private View activitiesView;

  /**
   * The findRequired helpers throw if any id is missing or has the wrong type, so the layout must
   * contain all twenty-four ids bound below.
   */
  public H5GameDescribeActivity_ViewBinding(final H5GameDescribeActivity target, View source) {
    this.target = target;

    View view;
    target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    target.gameInfoImagesLayout = Utils.findRequiredViewAsType(source, R.id.gameInfo_ImagesLayout, "field 'gameInfoImagesLayout'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.game_name = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'game_name'", TextView.class);
    target.person_num = Utils.findRequiredViewAsType(source, R.id.person_num, "field 'person_num'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.tv_welfare = Utils.findRequiredViewAsType(source, R.id.tv_welfare, "field 'tv_welfare'", TextView.class);
    target.collect_img = Utils.findRequiredViewAsType(source, R.id.collect_img, "field 'collect_img'", ImageView.class);
    target.game_describe = Utils.findRequiredViewAsType(source, R.id.game_describe, "field 'game_describe'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.activity_text = Utils.findRequiredViewAsType(source, R.id.activity_text, "field 'activity_text'", TextView.class);
    target.loadmore = Utils.findRequiredViewAsType(source, R.id.loadmore, "field 'loadmore'", TextView.class);
    // Found once as a plain View for the listener, then cast to TextView for the field, because
    // this id serves both a field and the click method; the description string appears in the
    // exception if the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.appointment, "field 'appointment' and method 'onClick'");
    target.appointment = Utils.castView(view, R.id.appointment, "field 'appointment'", TextView.class);
    appointmentView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the first, so quick repeat taps on any bound view reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.down, "field 'down' and method 'onClick'");
    target.down = Utils.castView(view, R.id.down, "field 'down'", TextView.class);
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are bound for clicks only, so no cast is needed and just the local
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    view = Utils.findRequiredView(source, R.id.coupon, "method 'onClick'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_gift, "method 'onClick'");
    gameGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_server, "method 'onClick'");
    openServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "method 'onClick'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "method 'onClick'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activities, "method 'onClick'");
    activitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the member is nulled, so its fields can still be
    // cleared after the unbound state is recorded; a second unbind finds the member null and
    // throws.
    H5GameDescribeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the layout's views.
    target.status_bar = null;
    target.gameInfoImagesLayout = null;
    target.icon = null;
    target.game_name = null;
    target.person_num = null;
    target.size = null;
    target.type = null;
    target.discount = null;
    target.tv_welfare = null;
    target.collect_img = null;
    target.game_describe = null;
    target.listView = null;
    target.activity_text = null;
    target.loadmore = null;
    target.appointment = null;
    target.down = null;

    // Listeners are removed through the kept view references, not the target fields, which were
    // just nulled and cover only two of these views.
    appointmentView.setOnClickListener(null);
    appointmentView = null;
    downView.setOnClickListener(null);
    downView = null;
    backView.setOnClickListener(null);
    backView = null;
    downloadRecordView.setOnClickListener(null);
    downloadRecordView = null;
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
