/*
 * Wires SellectionGameFragment's view fields and click handling to the inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * target. For the clickable views it installs a listener that forwards every tap to the fragment's
 * single onClick(View). Those views are also kept in fields here, so unbind can detach their
 * listeners and null every reference on the fragment. The binding must exist before the fragment
 * reads its fields, and unbind may be called only once.
 */
package com.brilanex.yutang.Fragment.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.liaoinstan.springview.widget.SpringView;
import com.stx.xhb.xbanner.XBanner;
import com.zhpan.indicator.IndicatorView;

/**
 * One instance per binding of the fragment to a view tree; target is set in the constructor and is
 * the only state unbind checks.
 */
public class SellectionGameFragment_ViewBinding implements Unbinder {
  private SellectionGameFragment target;

  /**
   * Holds the game_random view after its listener is set so unbind can remove that listener; the
   * fields below do the same for the other clickable views.
   */
  private View viewGameRandom;

  private View viewKyx;

  /**
   * new_game0 and the three new_gameid views get a listener but no fragment field, so these
   * references are the only handle unbind has on them.
   */
  private View viewNewGame0;

  private View viewNewGameid1;

  private View viewNewGameid2;

  private View viewNewGameid3;

  private View viewInvite;

  private View viewSign;

  private View viewTask;

  private View viewIpMore;

  private View viewChuanqiMore;

  private View viewXianxiaMore;

  private View viewZhiyeMore;

  private View viewSanguoMore;

  private View viewHuiheMore;

  private View viewRecommendMore;

  /**
   * Every lookup here is required: a missing id or a view of another type throws
   * IllegalStateException, and the string argument is what that message names, so the source
   * layout must contain all these ids.
   */
  public SellectionGameFragment_ViewBinding(final SellectionGameFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view in turn before it is copied into its own
    // field.
    View view;
    // The num views and the recommend, new and kaifu groups below are fields only; none of them
    // gets a click listener.
    target.num0 = Utils.findRequiredViewAsType(source, R.id.num0, "field 'num0'", TextView.class);
    target.num1 = Utils.findRequiredViewAsType(source, R.id.num1, "field 'num1'", TextView.class);
    target.num2 = Utils.findRequiredViewAsType(source, R.id.num2, "field 'num2'", TextView.class);
    target.num3 = Utils.findRequiredViewAsType(source, R.id.num3, "field 'num3'", TextView.class);
    target.num4 = Utils.findRequiredViewAsType(source, R.id.num4, "field 'num4'", TextView.class);
    target.recommend_recommend_game_name = Utils.findRequiredViewAsType(source, R.id.recommend_recommend_game_name, "field 'recommend_recommend_game_name'", TextView.class);
    target.recommend_discount = Utils.findRequiredViewAsType(source, R.id.recommend_discount, "field 'recommend_discount'", TextView.class);
    target.recommend_describe = Utils.findRequiredViewAsType(source, R.id.recommend_describe, "field 'recommend_describe'", TextView.class);
    target.recommend_icon = Utils.findRequiredViewAsType(source, R.id.recommend_icon, "field 'recommend_icon'", ImageView.class);
    target.new_icon1 = Utils.findRequiredViewAsType(source, R.id.new_icon1, "field 'new_icon1'", ImageView.class);
    target.new_icon2 = Utils.findRequiredViewAsType(source, R.id.new_icon2, "field 'new_icon2'", ImageView.class);
    target.new_icon3 = Utils.findRequiredViewAsType(source, R.id.new_icon3, "field 'new_icon3'", ImageView.class);
    target.new_gamename1 = Utils.findRequiredViewAsType(source, R.id.new_gamename1, "field 'new_gamename1'", TextView.class);
    target.new_gamename2 = Utils.findRequiredViewAsType(source, R.id.new_gamename2, "field 'new_gamename2'", TextView.class);
    target.new_gamename3 = Utils.findRequiredViewAsType(source, R.id.new_gamename3, "field 'new_gamename3'", TextView.class);
    target.kaifu1 = Utils.findRequiredViewAsType(source, R.id.kaifu1, "field 'kaifu1'", TextView.class);
    target.kaifu2 = Utils.findRequiredViewAsType(source, R.id.kaifu2, "field 'kaifu2'", TextView.class);
    target.kaifu3 = Utils.findRequiredViewAsType(source, R.id.kaifu3, "field 'kaifu3'", TextView.class);
    // Matched against the liaoinstan SpringView class, so the view at R.id.springview must be of
    // that type.
    target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'mXBanner'", XBanner.class);
    target.listview_ip = Utils.findRequiredViewAsType(source, R.id.listview_ip, "field 'listview_ip'", ListView.class);
    target.listview_chuanqi = Utils.findRequiredViewAsType(source, R.id.listview_chuanqi, "field 'listview_chuanqi'", ListView.class);
    target.listview_xianxia = Utils.findRequiredViewAsType(source, R.id.listview_xianxia, "field 'listview_xianxia'", ListView.class);
    target.listview_zhiye = Utils.findRequiredViewAsType(source, R.id.listview_zhiye, "field 'listview_zhiye'", ListView.class);
    target.listview_sanguo = Utils.findRequiredViewAsType(source, R.id.listview_sanguo, "field 'listview_sanguo'", ListView.class);
    target.listview_huihe = Utils.findRequiredViewAsType(source, R.id.listview_huihe, "field 'listview_huihe'", ListView.class);
    target.listview_recommend = Utils.findRequiredViewAsType(source, R.id.listview_recommend, "field 'listview_recommend'", ListView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    // game_random needs both a field and a listener, so it is found once as a plain View, then
    // cast for the field and kept uncast for the listener.
    view = Utils.findRequiredView(source, R.id.game_random, "field 'gameRandom' and method 'onClick'");
    target.gameRandom = Utils.castView(view, R.id.game_random, "field 'gameRandom'", LinearLayout.class);
    viewGameRandom = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier click on any such
    // listener has been handled, so rapid taps across these views reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same onClick, so the fragment has to tell the source apart
        // by the id of v.
        target.onClick(v);
      }
    });
    // kyx follows the same find, cast and listen sequence as game_random.
    view = Utils.findRequiredView(source, R.id.kyx, "field 'kyx' and method 'onClick'");
    target.kyx = Utils.castView(view, R.id.kyx, "field 'kyx'", LinearLayout.class);
    viewKyx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two RecyclerViews and the indicator are bound as fields only; filling them is left to
    // the fragment.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_new_games, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView_hot = Utils.findRequiredViewAsType(source, R.id.rcv_hot_this_week, "field 'mRecyclerView_hot'", RecyclerView.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", IndicatorView.class);
    // From here on the lookups only attach a listener, so the error description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.new_game0, "method 'onClick'");
    viewNewGame0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_gameid1, "method 'onClick'");
    viewNewGameid1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_gameid2, "method 'onClick'");
    viewNewGameid2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_gameid3, "method 'onClick'");
    viewNewGameid3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // invite, sign and task each forward to onClick the same way as the game entries above.
    view = Utils.findRequiredView(source, R.id.invite, "method 'onClick'");
    viewInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign, "method 'onClick'");
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.task, "method 'onClick'");
    viewTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each _more view below gets its own listener and its own saved field, again routed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.ip_more, "method 'onClick'");
    viewIpMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chuanqi_more, "method 'onClick'");
    viewChuanqiMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xianxia_more, "method 'onClick'");
    viewXianxiaMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhiye_more, "method 'onClick'");
    viewZhiyeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sanguo_more, "method 'onClick'");
    viewSanguoMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.huihe_more, "method 'onClick'");
    viewHuiheMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_more, "method 'onClick'");
    viewRecommendMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The target is nulled before anything else, so a repeated call fails fast instead of touching
   * the views twice.
   */
  @Override
  public void unbind() {
    SellectionGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the views, so fragment code that runs
    // after unbind sees null.
    target.num0 = null;
    target.num1 = null;
    target.num2 = null;
    target.num3 = null;
    target.num4 = null;
    target.recommend_recommend_game_name = null;
    target.recommend_discount = null;
    target.recommend_describe = null;
    target.recommend_icon = null;
    target.new_icon1 = null;
    target.new_icon2 = null;
    target.new_icon3 = null;
    target.new_gamename1 = null;
    target.new_gamename2 = null;
    target.new_gamename3 = null;
    target.kaifu1 = null;
    target.kaifu2 = null;
    target.kaifu3 = null;
    target.springView = null;
    target.mXBanner = null;
    target.listview_ip = null;
    target.listview_chuanqi = null;
    target.listview_xianxia = null;
    target.listview_zhiye = null;
    target.listview_sanguo = null;
    target.listview_huihe = null;
    target.listview_recommend = null;
    target.content = null;
    target.gameRandom = null;
    target.kyx = null;
    target.mRecyclerView = null;
    target.mRecyclerView_hot = null;
    target.indicatorView = null;

    // Listeners are removed from the saved views before those references are dropped, so the old
    // views no longer call back into the fragment.
    viewGameRandom.setOnClickListener(null);
    viewGameRandom = null;
    viewKyx.setOnClickListener(null);
    viewKyx = null;
    viewNewGame0.setOnClickListener(null);
    viewNewGame0 = null;
    viewNewGameid1.setOnClickListener(null);
    viewNewGameid1 = null;
    viewNewGameid2.setOnClickListener(null);
    viewNewGameid2 = null;
    viewNewGameid3.setOnClickListener(null);
    viewNewGameid3 = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
    viewTask.setOnClickListener(null);
    viewTask = null;
    viewIpMore.setOnClickListener(null);
    viewIpMore = null;
    viewChuanqiMore.setOnClickListener(null);
    viewChuanqiMore = null;
    viewXianxiaMore.setOnClickListener(null);
    viewXianxiaMore = null;
    viewZhiyeMore.setOnClickListener(null);
    viewZhiyeMore = null;
    viewSanguoMore.setOnClickListener(null);
    viewSanguoMore = null;
    viewHuiheMore.setOnClickListener(null);
    viewHuiheMore = null;
    // recommend_more is the last saved view; after this the binding holds no view or fragment
    // references.
    viewRecommendMore.setOnClickListener(null);
    viewRecommendMore = null;
  }
}
