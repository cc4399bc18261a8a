/*
 * Binds the views of the PaiHangFragment layout to that fragment's fields and sends clicks on six
 * of them to its onClick(View). The constructor finds each view by id under the given source view
 * and throws if any is missing or has the wrong type. It keeps the six clickable views in its own
 * fields. unbind() must be called at most once: it nulls every fragment field it filled and then
 * detaches the click listeners from those kept views.
 */
package com.brilanex.yutang.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.SpringView;

public class PaiHangFragment_ViewBinding implements Unbinder {
  private PaiHangFragment target;

  /**
   * The six clickable views are held here as well as in the fragment, because unbind() nulls the
   * fragment's fields first and still needs these references to remove the listeners.
   */
  private View viewTwe;

  private View viewOne;

  private View viewThree;

  private View viewDowm2;

  private View viewDowm1;

  private View viewDowm3;

  /**
   * Runs every lookup in one pass, so the fragment's fields are all set before it can get any
   * click; one missing id stops construction with an exception.
   */
  public PaiHangFragment_ViewBinding(final PaiHangFragment target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.icon2 is not under source or is not an ImageView; the quoted text only names
    // the field in that error message.
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    // A view with a click handler is fetched once as a plain View and then cast, so the same
    // object goes into the fragment field, into viewTwe and gets the listener.
    view = Utils.findRequiredView(source, R.id.twe, "field 'twe' and method 'onClick'");
    target.twe = Utils.castView(view, R.id.twe, "field 'twe'", LinearLayout.class);
    viewTwe = view;
    // The debouncing listener drops a click that comes too soon after an earlier one, so a fast
    // double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.one, "field 'one' and method 'onClick'");
    target.one = Utils.castView(view, R.id.one, "field 'one'", LinearLayout.class);
    viewOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
    target.name3 = Utils.findRequiredViewAsType(source, R.id.name3, "field 'name3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.three, "field 'three' and method 'onClick'");
    target.three = Utils.castView(view, R.id.three, "field 'three'", LinearLayout.class);
    viewThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four views take no listener, so they need only a typed lookup and no backing field
    // here.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    // dowm2, dowm1 and dowm3 are cast to TextView, not LinearLayout, and route to the same onClick
    // as the three layout rows.
    view = Utils.findRequiredView(source, R.id.dowm2, "field 'dowm2' and method 'onClick'");
    target.dowm2 = Utils.castView(view, R.id.dowm2, "field 'dowm2'", TextView.class);
    viewDowm2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dowm1, "field 'dowm1' and method 'onClick'");
    target.dowm1 = Utils.castView(view, R.id.dowm1, "field 'dowm1'", TextView.class);
    viewDowm1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dowm3, "field 'dowm3' and method 'onClick'");
    target.dowm3 = Utils.castView(view, R.id.dowm3, "field 'dowm3'", TextView.class);
    viewDowm3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is cleared before the work, so a second unbind()
    // hits the null check and throws.
    PaiHangFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon2 = null;
    target.name2 = null;
    target.twe = null;
    target.icon1 = null;
    target.name1 = null;
    target.one = null;
    target.icon3 = null;
    target.name3 = null;
    target.three = null;
    target.listview = null;
    target.springview = null;
    target.errorText = null;
    target.errorLayout = null;
    target.dowm2 = null;
    target.dowm1 = null;
    target.dowm3 = null;

    // The listeners hold the fragment through target, so each is set to null before its view
    // reference is dropped.
    viewTwe.setOnClickListener(null);
    viewTwe = null;
    viewOne.setOnClickListener(null);
    viewOne = null;
    viewThree.setOnClickListener(null);
    viewThree = null;
    viewDowm2.setOnClickListener(null);
    viewDowm2 = null;
    viewDowm1.setOnClickListener(null);
    viewDowm1 = null;
    viewDowm3.setOnClickListener(null);
    viewDowm3 = null;
  }
}
