/*
 * Connects GiftDetActivity's fields to the views in its layout and routes clicks on the back and
 * claim views to the activity's onClick. The constructor finds each view by id and assigns the
 * typed field. The two clickable views are also kept in backView and duihuanView so unbind can
 * detach their listeners. unbind nulls every field and listener and can run only once.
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

public class GiftDetActivity_ViewBinding implements Unbinder {
  private GiftDetActivity target;

  /**
   * Held apart from target.back because unbind nulls the activity fields before it removes the
   * listeners.
   */
  private View backView;

  private View duihuanView;

  public GiftDetActivity_ViewBinding(GiftDetActivity target, View source) {
    this.target = target;

    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    View view;
    // findRequiredView followed by castView separates the lookup from the type check, so the same
    // view can fill the field and also receive the listener. Either step throws if the id is
    // missing or the type differs.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its posted re-enable step. A quick double tap on the claim button therefore reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.shuliang = Utils.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", TextView.class);
    target.riqi = Utils.findRequiredViewAsType(source, R.id.riqi, "field 'riqi'", TextView.class);
    target.giftCont = Utils.findRequiredViewAsType(source, R.id.gift_cont, "field 'giftCont'", TextView.class);
    target.shuming = Utils.findRequiredViewAsType(source, R.id.shuming, "field 'shuming'", TextView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.duihuan, "field 'duihuan' and method 'onClick'");
    target.duihuan = Utils.castView(view, R.id.duihuan, "field 'duihuan'", TextView.class);
    duihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftDetActivity target = this.target;
    // target is cleared first, so a second call throws instead of touching views that are already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.icon = null;
    target.shuliang = null;
    target.riqi = null;
    target.giftCont = null;
    target.shuming = null;
    target.qq = null;
    target.duihuan = null;

    // The anonymous listeners capture target. Detaching them drops those references even if the
    // views outlive the activity.
    backView.setOnClickListener(null);
    backView = null;
    duihuanView.setOnClickListener(null);
    duihuanView = null;
  }
}
