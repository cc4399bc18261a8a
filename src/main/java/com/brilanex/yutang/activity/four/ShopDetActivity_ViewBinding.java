/*
 * Connects ShopDetActivity's annotated fields to the views in its layout and routes clicks from
 * seven of them to the activity's onClick. The constructor looks up each view in source, casts it
 * and stores it on the target. For clickable views it also keeps the raw view and attaches a
 * listener that forwards to target.onClick. unbind reverses all of this and may be called only
 * once.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class ShopDetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes this field the marker that the bindings are already
   * cleared.
   */
  private ShopDetActivity target;

  /**
   * The raw clickable views are kept here so unbind can detach their listeners after the target's
   * fields have been nulled.
   */
  private View viewJian;

  private View viewJia;

  private View viewDuihuan;

  private View viewDenglu;

  private View viewZhuce;

  private View viewShangcheng;

  private View viewZiDuihuan;

  /**
   * The Utils.findRequired* lookups fail when the layout lacks an id, so every bound id must exist
   * in activity_shop_det. back and title are bound as fields only and get no click listener here.
   */
  public ShopDetActivity_ViewBinding(final ShopDetActivity target, View source) {
    this.target = target;

    View view;
    target.tou1 = Utils.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.shuliang = Utils.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", TextView.class);
    // Clickable pattern: look the view up once, cast it into the target field, remember the raw
    // view, then attach the listener.
    view = Utils.findRequiredView(source, R.id.jian, "field 'jian' and method 'onClick'");
    target.jian = Utils.castView(view, R.id.jian, "field 'jian'", TextView.class);
    viewJian = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. The clicked view is
    // passed on so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.shu = Utils.findRequiredViewAsType(source, R.id.shu, "field 'shu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jia, "field 'jia' and method 'onClick'");
    target.jia = Utils.castView(view, R.id.jia, "field 'jia'", TextView.class);
    viewJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.shopjifen = Utils.findRequiredViewAsType(source, R.id.shopjifen, "field 'shopjifen'", TextView.class);
    target.keyongjifen = Utils.findRequiredViewAsType(source, R.id.keyongjifen, "field 'keyongjifen'", TextView.class);
    target.guize = Utils.findRequiredViewAsType(source, R.id.guize, "field 'guize'", TextView.class);
    target.kefu = Utils.findRequiredViewAsType(source, R.id.kefu, "field 'kefu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.duihuan, "field 'duihuan' and method 'onClick'");
    target.duihuan = Utils.castView(view, R.id.duihuan, "field 'duihuan'", TextView.class);
    viewDuihuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.shopDet = Utils.findRequiredViewAsType(source, R.id.shop_det, "field 'shopDet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.denglu, "field 'denglu' and method 'onClick'");
    target.denglu = Utils.castView(view, R.id.denglu, "field 'denglu'", TextView.class);
    viewDenglu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuce, "field 'zhuce' and method 'onClick'");
    target.zhuce = Utils.castView(view, R.id.zhuce, "field 'zhuce'", TextView.class);
    viewZhuce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shangcheng, "field 'shangcheng' and method 'onClick'");
    target.shangcheng = Utils.castView(view, R.id.shangcheng, "field 'shangcheng'", TextView.class);
    viewShangcheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zi_duihuan, "field 'ziDuihuan' and method 'onClick'");
    target.ziDuihuan = Utils.castView(view, R.id.zi_duihuan, "field 'ziDuihuan'", TextView.class);
    viewZiDuihuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    // The scroll view is bound last; onClick uses it to jump to the bottom of the page.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  /**
   * Clears the target reference first, then every field, then every listener.
   */
  @Override
  public void unbind() {
    ShopDetActivity target = this.target;
    // A second call finds target already null and throws, so unbind works exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou1 = null;
    target.back = null;
    target.title = null;
    target.icon = null;
    target.shuliang = null;
    target.jian = null;
    target.shu = null;
    target.jia = null;
    target.shopjifen = null;
    target.keyongjifen = null;
    target.guize = null;
    target.kefu = null;
    target.duihuan = null;
    target.shopDet = null;
    target.denglu = null;
    target.zhuce = null;
    target.shangcheng = null;
    target.ziDuihuan = null;
    target.scrollview = null;

    // The retained views are used here because the target's fields are already null at this point.
    viewJian.setOnClickListener(null);
    viewJian = null;
    viewJia.setOnClickListener(null);
    viewJia = null;
    viewDuihuan.setOnClickListener(null);
    viewDuihuan = null;
    viewDenglu.setOnClickListener(null);
    viewDenglu = null;
    viewZhuce.setOnClickListener(null);
    viewZhuce = null;
    viewShangcheng.setOnClickListener(null);
    viewShangcheng = null;
    viewZiDuihuan.setOnClickListener(null);
    viewZiDuihuan = null;
  }
}
