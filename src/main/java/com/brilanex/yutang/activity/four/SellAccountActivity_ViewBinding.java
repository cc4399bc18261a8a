/*
 * Binds the views of a SellAccountActivity layout to that activity's fields and sends clicks on
 * eight of them to its one onClick(View) method. The constructor looks up each view by id in the
 * source view and assigns the typed ones to the target. It keeps every clickable view in a private
 * field so that unbind() can later remove its listener. unbind() undoes all of this once: it
 * clears the target's view fields, removes each listener and drops the stored views.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class SellAccountActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private SellAccountActivity target;

  /**
   * The clickable views are kept so unbind() can detach their listeners. title and back are also
   * stored in target fields; the other six are held only here.
   */
  private View titleView;

  private View backView;

  private View uploadView;

  private View describeView;

  private View commodityTitleView;

  private View selectXiaohaoView;

  private View selectGameView;

  private View selectServerView;

  /**
   * Each lookup uses the required variants of ButterKnife Utils. A missing id throws
   * IllegalStateException naming the field or method from the description string, and castView
   * throws if the view is not of the stated class. Binding stops at the first failure, so any
   * later fields stay unset.
   */
  public SellAccountActivity_ViewBinding(final SellAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tou1 = Utils.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
    // title is needed both as a field and as a click source. The untyped view is fetched once,
    // cast for the field and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleView = view;
    // Every listener passes the clicked view to target.onClick, which has to tell the sources
    // apart by id. The debouncing base class ignores a repeated click that arrives before the
    // previous one has been handled.
    titleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gamename = Utils.findRequiredViewAsType(source, R.id.gamename, "field 'gamename'", TextView.class);
    target.xiaohao = Utils.findRequiredViewAsType(source, R.id.xiaohao, "field 'xiaohao'", TextView.class);
    target.server_content = Utils.findRequiredViewAsType(source, R.id.server_content, "field 'server_content'", TextView.class);
    target.sell_money = Utils.findRequiredViewAsType(source, R.id.sell_money, "field 'sell_money'", EditText.class);
    target.describe_content = Utils.findRequiredViewAsType(source, R.id.describe_content, "field 'describe_content'", TextView.class);
    target.title_content = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'title_content'", TextView.class);
    target.get_money = Utils.findRequiredViewAsType(source, R.id.get_money, "field 'get_money'", TextView.class);
    target.gameid = Utils.findRequiredViewAsType(source, R.id.gameid, "field 'gameid'", TextView.class);
    target.serverid = Utils.findRequiredViewAsType(source, R.id.serverid, "field 'serverid'", TextView.class);
    // The id and the field name differ here: the view with id game_type_h5 fills target.game_type.
    target.game_type = Utils.findRequiredViewAsType(source, R.id.game_type_h5, "field 'game_type'", TextView.class);
    target.second_password = Utils.findRequiredViewAsType(source, R.id.second_password, "field 'second_password'", TextView.class);
    // upload, describe, commodity_title and the three select views are bound only for clicks. The
    // activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.upload, "method 'onClick'");
    uploadView = view;
    uploadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.describe, "method 'onClick'");
    describeView = view;
    describeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_title, "method 'onClick'");
    commodityTitleView = view;
    commodityTitleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_xiaohao, "method 'onClick'");
    selectXiaohaoView = view;
    selectXiaohaoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_game, "method 'onClick'");
    selectGameView = view;
    selectGameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_server, "method 'onClick'");
    selectServerView = view;
    selectServerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before anything is cleared. This
    // makes the method one-shot, because a second call finds null and throws.
    SellAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou1 = null;
    target.title = null;
    target.back = null;
    target.gamename = null;
    target.xiaohao = null;
    target.server_content = null;
    target.sell_money = null;
    target.describe_content = null;
    target.title_content = null;
    target.get_money = null;
    target.gameid = null;
    target.serverid = null;
    target.game_type = null;
    target.second_password = null;

    // Removing each listener cuts the path from the view back to the target through the anonymous
    // listener, which captured the target in the constructor.
    titleView.setOnClickListener(null);
    titleView = null;
    backView.setOnClickListener(null);
    backView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    describeView.setOnClickListener(null);
    describeView = null;
    commodityTitleView.setOnClickListener(null);
    commodityTitleView = null;
    selectXiaohaoView.setOnClickListener(null);
    selectXiaohaoView = null;
    selectGameView.setOnClickListener(null);
    selectGameView = null;
    selectServerView.setOnClickListener(null);
    selectServerView = null;
  }
}
