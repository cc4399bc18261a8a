/*
 * Connects a HomeGameHolder to its row view. The constructor looks up every bound display view by
 * id, assigns it to the holder, and routes clicks on the delete icon to onClick(View). The
 * download button is only stored here; its click listener is attached in the holder's showAppInfo.
 * unbind clears all fifteen fields and the delete listener, and throws if it is called again.
 */
package com.brilanex.yutang.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.brilanex.yutang.R;
import com.mc.developmentkit.views.FilletImageView;

public class HomeGameHolder_ViewBinding implements Unbinder {
  private HomeGameHolder target;

  private View deleteView;

  public HomeGameHolder_ViewBinding(final HomeGameHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another class, naming
    // the field in the message, so the row layout must carry every id used here.
    target.homeGameIcon = Utils.findRequiredViewAsType(source, R.id.home_game_icon, "field 'homeGameIcon'", FilletImageView.class);
    target.homeGameName = Utils.findRequiredViewAsType(source, R.id.home_game_name, "field 'homeGameName'", TextView.class);
    target.downNum = Utils.findRequiredViewAsType(source, R.id.down_num, "field 'downNum'", TextView.class);
    target.homeGameSize = Utils.findRequiredViewAsType(source, R.id.home_game_size, "field 'homeGameSize'", TextView.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    target.spend = Utils.findRequiredViewAsType(source, R.id.spend, "field 'spend'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RoundCornerProgressBar.class);
    View view;
    // The delete view is looked up untyped first so that the same view can both fill the field and
    // receive the listener, and it is kept in deleteView for unbind.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteView = view;
    // DebouncingOnClickListener ignores a further click until a runnable it posts to the view has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.homeGameFanli = Utils.findRequiredViewAsType(source, R.id.home_game_fanli, "field 'homeGameFanli'", TextView.class);
    target.homeGameDownload = Utils.findRequiredViewAsType(source, R.id.home_game_download, "field 'homeGameDownload'", TextView.class);
    target.gameSize = Utils.findRequiredViewAsType(source, R.id.game_size, "field 'gameSize'", TextView.class);
    target.downLayout = Utils.findRequiredViewAsType(source, R.id.down_layout, "field 'downLayout'", RelativeLayout.class);
    target.daijinquan = Utils.findRequiredViewAsType(source, R.id.daijinquan, "field 'daijinquan'", TextView.class);
    target.zhekou = Utils.findRequiredViewAsType(source, R.id.zhekou, "field 'zhekou'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeGameHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeGameIcon = null;
    target.homeGameName = null;
    target.downNum = null;
    target.homeGameSize = null;
    target.jianjie = null;
    target.spend = null;
    target.size = null;
    target.progressbar = null;
    target.delete = null;
    target.homeGameFanli = null;
    target.homeGameDownload = null;
    target.gameSize = null;
    target.downLayout = null;
    target.daijinquan = null;
    target.zhekou = null;

    // The listener is detached after the fields are cleared, through the view kept in deleteView,
    // because target.delete is already null.
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
