/*
 * Connects an OrderSubmitActivity to the views of its inflated layout. The constructor looks up
 * each required view by id and stores it in the activity's matching field. It also attaches
 * listeners that forward clicks, and the pick-up checkbox's check changes, to activity methods.
 * Views that got a listener are kept here as well, so that unbind can detach them. unbind clears
 * the activity's view fields and those listeners. It must run after the constructor and only once,
 * because a second call finds target null and throws.
 */
package com.torritor.glorder.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class OrderSubmitActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It stays set until unbind, and null afterwards marks
   * the bindings as cleared.
   */
  private OrderSubmitActivity target;

  /**
   * Each of these fields holds a view that received a listener, so unbind can remove it. They are
   * separate from the activity's fields because back_btn has no field on the activity.
   */
  private View addressAddLayoutView;

  private View llAddrInfoView;

  private View editAddrView;

  private View submitBtnView;

  private View pickUpInStoreView;

  private View backBtnView;

  /**
   * Every lookup is "required": ButterKnife's Utils throws IllegalStateException when an id is
   * missing from source or the view has the wrong class. The quoted text only names the field or
   * method for that error message, so any layout change must keep every id and type below.
   */
  @UiThread
  public OrderSubmitActivity_ViewBinding(final OrderSubmitActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.address_add_layout, "field 'address_add_layout' and method 'selectAddress'");
    target.address_add_layout = Utils.castView(view, R.id.address_add_layout, "field 'address_add_layout'", LinearLayout.class);
    addressAddLayoutView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has run
    // the re-enable it posts after the previous click, so rapid double taps call selectAddress
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAddress();
      }
    });
    // Both this row and address_add_layout forward to the same selectAddress, so either address
    // area on screen opens the same flow.
    view = Utils.findRequiredView(source, R.id.ll_addr_info, "field 'll_addr_info' and method 'selectAddress'");
    target.ll_addr_info = Utils.castView(view, R.id.ll_addr_info, "field 'll_addr_info'", LinearLayout.class);
    llAddrInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAddress();
      }
    });
    target.tv_addr_name = Utils.findRequiredViewAsType(source, R.id.tv_addr_name, "field 'tv_addr_name'", TextView.class);
    target.tv_addr_city = Utils.findRequiredViewAsType(source, R.id.tv_addr_city, "field 'tv_addr_city'", TextView.class);
    target.address_info_tv = Utils.findRequiredViewAsType(source, R.id.address_info_tv, "field 'address_info_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_addr_edit, "field 'iv_addr_edit' and method 'editAddr'");
    target.iv_addr_edit = Utils.castView(view, R.id.iv_addr_edit, "field 'iv_addr_edit'", ImageView.class);
    editAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editAddr();
      }
    });
    target.comments_et = Utils.findRequiredViewAsType(source, R.id.comments_et, "field 'comments_et'", EditText.class);
    target.product_recyclerview = Utils.findRequiredViewAsType(source, R.id.product_recyclerview, "field 'product_recyclerview'", RecyclerView.class);
    target.order_division_iv = Utils.findRequiredViewAsType(source, R.id.order_division_iv, "field 'order_division_iv'", ImageView.class);
    target.count_box_layout = Utils.findRequiredViewAsType(source, R.id.count_box_layout, "field 'count_box_layout'", LinearLayout.class);
    target.count_box_tv = Utils.findRequiredViewAsType(source, R.id.count_box_tv, "field 'count_box_tv'", TextView.class);
    target.count_price_tv = Utils.findRequiredViewAsType(source, R.id.count_price_tv, "field 'count_price_tv'", TextView.class);
    target.count_num_tv = Utils.findRequiredViewAsType(source, R.id.count_num_tv, "field 'count_num_tv'", TextView.class);
    // Bound as a plain View with no cast, so any view class under this id is accepted.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // The submit button is wired to showHint rather than to a submit method; whatever happens on
    // submit starts there.
    view = Utils.findRequiredView(source, R.id.order_submit_btn, "field 'order_submit_btn' and method 'showHint'");
    target.order_submit_btn = Utils.castView(view, R.id.order_submit_btn, "field 'order_submit_btn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showHint();
      }
    });
    target.total_tv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'total_tv'", TextView.class);
    target.all_cartons_tv = Utils.findRequiredViewAsType(source, R.id.all_cartons_tv, "field 'all_cartons_tv'", TextView.class);
    target.all_quantity_tv = Utils.findRequiredViewAsType(source, R.id.all_quantity_tv, "field 'all_quantity_tv'", TextView.class);
    target.pls_add_addr_tv = Utils.findRequiredViewAsType(source, R.id.pls_add_addr_tv, "field 'pls_add_addr_tv'", TextView.class);
    target.tv_shipping = Utils.findRequiredViewAsType(source, R.id.tv_shipping, "field 'tv_shipping'", TextView.class);
    target.tv_shipping_order = Utils.findRequiredViewAsType(source, R.id.tv_shipping_order, "field 'tv_shipping_order'", TextView.class);
    // The checkbox uses a plain checked-change listener, not the debouncing one. storePosition
    // therefore runs on every state change, including changes made in code through setChecked.
    view = Utils.findRequiredView(source, R.id.cb_pick_up_in_store, "field 'cb_pick_up_in_store' and method 'storePosition'");
    target.cb_pick_up_in_store = Utils.castView(view, R.id.cb_pick_up_in_store, "field 'cb_pick_up_in_store'", CheckBox.class);
    pickUpInStoreView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.storePosition(buttonView, isChecked);
      }
    });
    target.ll_total_price = Utils.findRequiredViewAsType(source, R.id.ll_total_price, "field 'll_total_price'", LinearLayout.class);
    target.ll_shipping = Utils.findRequiredView(source, R.id.ll_shipping, "field 'll_shipping'");
    // Only a method is bound for back_btn, so the activity gets no reference to this view; it
    // lives only in backBtnView.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  /**
   * Tears down what the constructor set up. Setting this.target to null before any other work
   * makes a repeated call fail fast, instead of nulling fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field the constructor filled is set back to null here, so the activity holds no
    // view references once unbind returns.
    target.address_add_layout = null;
    target.ll_addr_info = null;
    target.tv_addr_name = null;
    target.tv_addr_city = null;
    target.address_info_tv = null;
    target.iv_addr_edit = null;
    target.comments_et = null;
    target.product_recyclerview = null;
    target.order_division_iv = null;
    target.count_box_layout = null;
    target.count_box_tv = null;
    target.count_price_tv = null;
    target.count_num_tv = null;
    target.top_view = null;
    target.top_layout = null;
    target.title_tv = null;
    target.order_submit_btn = null;
    target.total_tv = null;
    target.all_cartons_tv = null;
    target.all_quantity_tv = null;
    target.pls_add_addr_tv = null;
    target.tv_shipping = null;
    target.tv_shipping_order = null;
    target.cb_pick_up_in_store = null;
    target.ll_total_price = null;
    target.ll_shipping = null;

    // Removing the listeners matters because each anonymous listener captures target. Leaving them
    // on the views would keep the activity reachable through its views.
    addressAddLayoutView.setOnClickListener(null);
    addressAddLayoutView = null;
    llAddrInfoView.setOnClickListener(null);
    llAddrInfoView = null;
    editAddrView.setOnClickListener(null);
    editAddrView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    ((CompoundButton) pickUpInStoreView).setOnCheckedChangeListener(null);
    pickUpInStoreView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
