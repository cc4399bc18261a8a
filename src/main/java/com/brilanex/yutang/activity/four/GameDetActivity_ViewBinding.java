/*
 * Connects GameDetActivity's view fields to the views in its layout and sends taps on the back and
 * download-manager views to its onClick. The constructor looks up each id under source with a type
 * check and assigns the result to the target. unbind clears every field and both listeners, after
 * which the activity's view fields are null and no further taps reach it.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.FilletImageView;

public class GameDetActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null also marks that unbinding has already
   * happened.
   */
  private GameDetActivity target;

  /**
   * Held only so unbind can detach its listener; downMangerView does the same for the
   * download-manager icon.
   */
  private View backView;

  private View downMangerView;

  public GameDetActivity_ViewBinding(final GameDetActivity target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // The same lookup supplies both the field and the click source, so the layout must hold this
    // id as a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // Both bound views call the same onClick, which tells them apart by id; the debouncing
    // listener drops taps arriving too soon after the previous one.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_manger, "field 'downManger' and method 'onClick'");
    target.downManger = Utils.castView(view, R.id.down_manger, "field 'downManger'", ImageView.class);
    downMangerView = view;
    downMangerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view of any other type under this id makes the cast fail at bind time.
    target.homeGameIcon = Utils.findRequiredViewAsType(source, R.id.home_game_icon, "field 'homeGameIcon'", FilletImageView.class);
    target.homeGameName = Utils.findRequiredViewAsType(source, R.id.home_game_name, "field 'homeGameName'", TextView.class);
    target.homeGameRatingBar = Utils.findRequiredViewAsType(source, R.id.home_game_ratingBar, "field 'homeGameRatingBar'", RatingBar.class);
    target.gameSize = Utils.findRequiredViewAsType(source, R.id.game_size, "field 'gameSize'", TextView.class);
    target.downNum = Utils.findRequiredViewAsType(source, R.id.down_num, "field 'downNum'", TextView.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    target.zhishu = Utils.findRequiredViewAsType(source, R.id.zhishu, "field 'zhishu'", RelativeLayout.class);
    target.zhekou = Utils.findRequiredViewAsType(source, R.id.zhekou, "field 'zhekou'", TextView.class);
    target.btnJianjie = Utils.findRequiredViewAsType(source, R.id.btn_jianjie, "field 'btnJianjie'", RadioButton.class);
    target.btnGift = Utils.findRequiredViewAsType(source, R.id.btn_gift, "field 'btnGift'", RadioButton.class);
    target.btnStartfu = Utils.findRequiredViewAsType(source, R.id.btn_startfu, "field 'btnStartfu'", RadioButton.class);
    target.btnPinglun = Utils.findRequiredViewAsType(source, R.id.btn_pinglun, "field 'btnPinglun'", RadioButton.class);
    target.btnGroup = Utils.findRequiredViewAsType(source, R.id.btn_group, "field 'btnGroup'", RadioGroup.class);
    // The activity casts this view's layout params to LinearLayout.LayoutParams to resize and move
    // it, so its parent in the layout must be a LinearLayout.
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.kfViewpager = Utils.findRequiredViewAsType(source, R.id.kf_viewpager, "field 'kfViewpager'", ViewPager.class);
    target.downloadingCount = Utils.findRequiredViewAsType(source, R.id.downloading_count, "field 'downloadingCount'", TextView.class);
    target.fanli = Utils.findRequiredViewAsType(source, R.id.fanli, "field 'fanli'", TextView.class);
  }

  @Override
  public void unbind() {
    GameDetActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.downManger = null;
    target.homeGameIcon = null;
    target.homeGameName = null;
    target.homeGameRatingBar = null;
    target.gameSize = null;
    target.downNum = null;
    target.jianjie = null;
    target.zhishu = null;
    target.zhekou = null;
    target.btnJianjie = null;
    target.btnGift = null;
    target.btnStartfu = null;
    target.btnPinglun = null;
    target.btnGroup = null;
    target.line = null;
    target.kfViewpager = null;
    target.downloadingCount = null;
    target.fanli = null;

    // The saved views are used here because the target's fields were nulled above.
    backView.setOnClickListener(null);
    backView = null;
    downMangerView.setOnClickListener(null);
    downMangerView = null;
  }
}
