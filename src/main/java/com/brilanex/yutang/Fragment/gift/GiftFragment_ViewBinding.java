/*
 * Connects GiftFragment's annotated fields to views in its inflated layout and wires the search
 * icon's click to GiftFragment.onClick. The constructor does all lookups at once, failing if a
 * required id is missing. unbind nulls every field and detaches the click listener, and may be
 * called only once.
 */
package com.brilanex.yutang.Fragment.gift;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.liaoinstan.springview.widget.SpringView;

public class GiftFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private GiftFragment target;

  /**
   * Keeps the search view so unbind can remove the click listener it set.
   */
  private View viewSreach;

  public GiftFragment_ViewBinding(final GiftFragment target, View source) {
    this.target = target;

    View view;
    target.tou1 = Utils.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
    // The description text is used in the error raised when the id is not found in source.
    view = Utils.findRequiredView(source, R.id.sreach, "field 'sreach' and method 'onClick'");
    target.sreach = Utils.castView(view, R.id.sreach, "field 'sreach'", ImageView.class);
    viewSreach = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so one tap starts
    // one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", EditText.class);
    target.giftList = Utils.findRequiredViewAsType(source, R.id.giftList, "field 'giftList'", ListView.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GiftFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou1 = null;
    target.sreach = null;
    target.gameName = null;
    target.giftList = null;
    target.springview = null;
    target.title = null;
    target.errorText = null;
    target.errorLayout = null;

    // Removing the listener drops the listener's reference to the fragment held by the view.
    viewSreach.setOnClickListener(null);
    viewSreach = null;
  }
}
