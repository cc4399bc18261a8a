/*
 * Connects the DealFragment layout to its fields and click handler. The constructor finds each
 * view by id in source, casts it to the field type, and assigns it to the target. Eight views also
 * receive a debounced click listener that calls target.onClick, and their View references are kept
 * privately. unbind may run once: it nulls all fifteen target fields, then detaches and drops the
 * eight saved listeners. Compared with DealFragmentCopy_ViewBinding, this adds tou1 and title, and
 * it binds dealnotify as a field as well as for clicks.
 */
package com.brilanex.yutang.Fragment.deal;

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

public class DealFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. Its null state is the only record that bindings were released, and it makes
   * any later unbind call throw.
   */
  private DealFragment target;

  /**
   * The saved clickable views let unbind clear their listeners independently of the target fields,
   * which are nulled first.
   */
  private View viewDealNotify;

  private View viewDealDynamic;

  private View viewDealSell;

  private View viewDealRecord;

  private View viewDealContact;

  private View viewNewDeal;

  private View viewPrice;

  private View viewGameSearch;

  public DealFragment_ViewBinding(final DealFragment target, View source) {
    this.target = target;

    View view;
    // tou1 and title are display-only bindings. findRequiredViewAsType throws
    // IllegalStateException if either id is absent or has the wrong type, so the constructor
    // aborts before any listener is set.
    target.tou1 = Utils.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Unlike the copy binding, dealnotify is stored in a target field and also forwards clicks.
    // Its description names both, so a failed lookup reports which use needed it.
    view = Utils.findRequiredView(source, R.id.dealnotify, "field 'dealnotify' and method 'onClick'");
    target.dealnotify = Utils.castView(view, R.id.dealnotify, "field 'dealnotify'", TextView.class);
    viewDealNotify = view;
    // DebouncingOnClickListener suppresses closely repeated clicks, and only then calls doClick.
    // Every listener here calls the single target.onClick, which receives the clicked view to
    // decide what to do.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deal_dynamic, "field 'deal_dynamic' and method 'onClick'");
    target.deal_dynamic = Utils.castView(view, R.id.deal_dynamic, "field 'deal_dynamic'", LinearLayout.class);
    viewDealDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deal_sell, "field 'deal_sell' and method 'onClick'");
    target.deal_sell = Utils.castView(view, R.id.deal_sell, "field 'deal_sell'", LinearLayout.class);
    viewDealSell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deal_record, "field 'deal_record' and method 'onClick'");
    target.deal_record = Utils.castView(view, R.id.deal_record, "field 'deal_record'", LinearLayout.class);
    viewDealRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deal_contact, "field 'deal_contact' and method 'onClick'");
    target.deal_contact = Utils.castView(view, R.id.deal_contact, "field 'deal_contact'", LinearLayout.class);
    viewDealContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Field-only binding with no listener, so there is no saved View and unbind only sets the
    // target field to null.
    target.relativeLayout_list = Utils.findRequiredViewAsType(source, R.id.relativeLayout_list, "field 'relativeLayout_list'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.new_deal, "field 'new_deal' and method 'onClick'");
    target.new_deal = Utils.castView(view, R.id.new_deal, "field 'new_deal'", TextView.class);
    viewNewDeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.price, "field 'price' and method 'onClick'");
    target.price = Utils.castView(view, R.id.price, "field 'price'", TextView.class);
    viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.up = Utils.findRequiredViewAsType(source, R.id.up, "field 'up'", TextView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", TextView.class);
    // listView is found through R.id.listview. The lowercase id and the camel-case field name
    // refer to the same view.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.game_search, "field 'game_search' and method 'onClick'");
    target.game_search = Utils.castView(view, R.id.game_search, "field 'game_search'", TextView.class);
    viewGameSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last lookup. If any earlier required view was missing, the constructor has already
    // thrown and this line is not reached.
    target.cover_transparent = Utils.findRequiredViewAsType(source, R.id.cover_transparent, "field 'cover_transparent'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy so the target fields can still be nulled after this.target is cleared.
    DealFragment target = this.target;
    // A second unbind ends here with IllegalStateException, before any field or saved view is
    // touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou1 = null;
    target.title = null;
    target.dealnotify = null;
    target.deal_dynamic = null;
    target.deal_sell = null;
    target.deal_record = null;
    target.deal_contact = null;
    target.relativeLayout_list = null;
    target.new_deal = null;
    target.price = null;
    target.up = null;
    target.down = null;
    target.listView = null;
    target.game_search = null;
    target.cover_transparent = null;

    // Detaching each listener releases the anonymous class's link to the fragment. Nulling the
    // saved View then drops this binding's own reference to it.
    viewDealNotify.setOnClickListener(null);
    viewDealNotify = null;
    viewDealDynamic.setOnClickListener(null);
    viewDealDynamic = null;
    viewDealSell.setOnClickListener(null);
    viewDealSell = null;
    viewDealRecord.setOnClickListener(null);
    viewDealRecord = null;
    viewDealContact.setOnClickListener(null);
    viewDealContact = null;
    viewNewDeal.setOnClickListener(null);
    viewNewDeal = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
    viewGameSearch.setOnClickListener(null);
    viewGameSearch = null;
  }
}
