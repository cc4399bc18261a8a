/*
 * Butter Knife binding for ShouyouKaifuFragment. The constructor looks up the five views by ID and
 * assigns them to the fragment's fields, and unbind nulls those fields again. The binding must be
 * built before the fragment uses its views, and unbind can run only once.
 */
package com.brilanex.yutang.Fragment.kaifu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;

public class ShouyouKaifuFragment_ViewBinding implements Unbinder {
  private ShouyouKaifuFragment target;

  public ShouyouKaifuFragment_ViewBinding(ShouyouKaifuFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from the inflated layout or the view has another
    // type, so the layout and the field types must stay matched.
    target.btnJJ = Utils.findRequiredViewAsType(source, R.id.btn_hq, "field 'btnJJ'", RadioButton.class);
    target.btnYK = Utils.findRequiredViewAsType(source, R.id.btn_sy, "field 'btnYK'", RadioButton.class);
    target.btnGroup = Utils.findRequiredViewAsType(source, R.id.btn_group, "field 'btnGroup'", RadioGroup.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.kfViewpager = Utils.findRequiredViewAsType(source, R.id.kf_viewpager, "field 'kfViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShouyouKaifuFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnJJ = null;
    target.btnYK = null;
    target.btnGroup = null;
    target.line = null;
    target.kfViewpager = null;
  }
}
