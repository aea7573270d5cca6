/*
 * Wires the views of the user-info screen layout into a UserInfoFragment and routes their clicks
 * to its handler methods. The constructor looks up each view by resource id in the inflated source
 * view and stores it on a field of the fragment. For clickable rows it also attaches a
 * DebouncingOnClickListener that calls the matching fragment method. Views that receive clicks are
 * also kept in this object's own fields, so that unbind can later detach every listener and clear
 * the fragment's fields. The constructor runs on the UI thread before unbind, and unbind may run
 * only once.
 */
package com.torritor.glorder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private UserInfoFragment target;

  /**
   * Each of these fields keeps a view that had a click listener attached, so unbind can remove it;
   * several of these views are not stored on the fragment at all.
   */
  private View viewBackBrand;

  private View viewOutLogin;

  private View viewSetLang;

  private View viewUserCollection;

  private View viewUserAddress;

  private View viewUserOrder;

  private View viewOrderExamine;

  private View viewOrderUnfinished;

  private View viewOrderSend;

  private View viewOrderClose;

  private View viewOrderMessages;

  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    // Reused for every clickable view below; each value is copied into its own field before the
    // variable is reassigned.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from the layout or
    // the view has another type, and the quoted text names the field in that error message.
    target.user_portrait_iv = Utils.findRequiredViewAsType(source, R.id.user_portrait_iv, "field 'user_portrait_iv'", ImageView.class);
    target.user_name_tv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'user_name_tv'", TextView.class);
    // top_view is kept as a plain View, so no cast is checked for it.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    target.mMyOrderTv = Utils.findRequiredViewAsType(source, R.id.my_order_tv, "field 'mMyOrderTv'", TextView.class);
    target.mAllTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'mAllTv'", TextView.class);
    target.mPendingReviewTv = Utils.findRequiredViewAsType(source, R.id.pending_review_tv, "field 'mPendingReviewTv'", TextView.class);
    target.mUnfinishedTv = Utils.findRequiredViewAsType(source, R.id.unfinished_tv, "field 'mUnfinishedTv'", TextView.class);
    target.mFinishedTv = Utils.findRequiredViewAsType(source, R.id.finished_tv, "field 'mFinishedTv'", TextView.class);
    target.mCancelledTv = Utils.findRequiredViewAsType(source, R.id.cancelled_tv, "field 'mCancelledTv'", TextView.class);
    target.mMyCollTv = Utils.findRequiredViewAsType(source, R.id.my_coll_tv, "field 'mMyCollTv'", TextView.class);
    target.mShippingAddrTv = Utils.findRequiredViewAsType(source, R.id.shipping_addr_tv, "field 'mShippingAddrTv'", TextView.class);
    target.real_name_tv = Utils.findRequiredViewAsType(source, R.id.real_name_tv, "field 'real_name_tv'", TextView.class);
    // The back-brand row is both stored on the fragment and made clickable, so the view is found
    // once and then cast for the field; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.rl_user_info_back_brand, "field 'rl_back_brand' and method 'backBrand'");
    target.rl_back_brand = Utils.castView(view, R.id.rl_user_info_back_brand, "field 'rl_back_brand'", RelativeLayout.class);
    viewBackBrand = view;
    // The debouncing listener ignores clicks that arrive before the re-enable step posted with the
    // previous click has run, so a fast double tap calls backBrand once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBrand();
      }
    });
    target.tv_back_brand = Utils.findRequiredViewAsType(source, R.id.tv_user_info_back_brand, "field 'tv_back_brand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_info_out_login, "field 'rl_out_login' and method 'backLogin'");
    target.rl_out_login = Utils.castView(view, R.id.rl_user_info_out_login, "field 'rl_out_login'", RelativeLayout.class);
    viewOutLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backLogin();
      }
    });
    target.tv_out_login = Utils.findRequiredViewAsType(source, R.id.tv_user_info_out_login, "field 'tv_out_login'", TextView.class);
    target.tv_order_messages = Utils.findRequiredViewAsType(source, R.id.tv_order_messages, "field 'tv_order_messages'", TextView.class);
    target.tv_order_messages_dot = Utils.findRequiredViewAsType(source, R.id.tv_order_messages_dot, "field 'tv_order_messages_dot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_set_lang, "field 'rl_set_lang' and method 'setLanguage'");
    target.rl_set_lang = Utils.castView(view, R.id.rl_set_lang, "field 'rl_set_lang'", RelativeLayout.class);
    viewSetLang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLanguage();
      }
    });
    target.iv_set_lang = Utils.findRequiredViewAsType(source, R.id.iv_set_lang, "field 'iv_set_lang'", ImageView.class);
    target.tv_set_lang = Utils.findRequiredViewAsType(source, R.id.tv_set_lang, "field 'tv_set_lang'", TextView.class);
    target.iv_set_lang_arrow = Utils.findRequiredViewAsType(source, R.id.iv_set_lang_arrow, "field 'iv_set_lang_arrow'", ImageView.class);
    target.rl_show_price = Utils.findRequiredViewAsType(source, R.id.rl_show_price, "field 'rl_show_price'", RelativeLayout.class);
    target.iv_show_price = Utils.findRequiredViewAsType(source, R.id.iv_show_price, "field 'iv_show_price'", ImageView.class);
    target.tv_show_price_tag = Utils.findRequiredViewAsType(source, R.id.tv_show_price_tag, "field 'tv_show_price_tag'", TextView.class);
    target.sw_show_price = Utils.findRequiredViewAsType(source, R.id.sw_show_price, "field 'sw_show_price'", Switch.class);
    // From here on the rows only carry click handlers and are not fields of the fragment; the
    // collection and address rows call methods without arguments.
    view = Utils.findRequiredView(source, R.id.user_collection_layout, "method 'selectCollection'");
    viewUserCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_address_layout, "method 'selectAddress'");
    viewUserAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAddress();
      }
    });
    // All five order rows share selectOrder and pass in the clicked view, so the fragment can tell
    // the rows apart only through that view.
    view = Utils.findRequiredView(source, R.id.user_order_layout, "method 'selectOrder'");
    viewUserOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectOrder(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_examine_layout, "method 'selectOrder'");
    viewOrderExamine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectOrder(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_unfinished_layout, "method 'selectOrder'");
    viewOrderUnfinished = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectOrder(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_send_layout, "method 'selectOrder'");
    viewOrderSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectOrder(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_close_layout, "method 'selectOrder'");
    viewOrderClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectOrder(v);
      }
    });
    // The order-messages row gets its listener here, while its text and dot views were bound
    // earlier as fields.
    view = Utils.findRequiredView(source, R.id.rl_order_messages, "method 'openOrderMsgList'");
    viewOrderMessages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openOrderMsgList();
      }
    });
  }

  /**
   * The target is read into a local and the field is nulled before any other work, so a second
   * call hits the IllegalStateException instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set on the fragment, so the fragment no longer holds
    // the layout's views after unbind.
    target.user_portrait_iv = null;
    target.user_name_tv = null;
    target.top_view = null;
    target.top_layout = null;
    target.mMyOrderTv = null;
    target.mAllTv = null;
    target.mPendingReviewTv = null;
    target.mUnfinishedTv = null;
    target.mFinishedTv = null;
    target.mCancelledTv = null;
    target.mMyCollTv = null;
    target.mShippingAddrTv = null;
    target.real_name_tv = null;
    target.rl_back_brand = null;
    target.tv_back_brand = null;
    target.rl_out_login = null;
    target.tv_out_login = null;
    target.tv_order_messages = null;
    target.tv_order_messages_dot = null;
    target.rl_set_lang = null;
    target.iv_set_lang = null;
    target.tv_set_lang = null;
    target.iv_set_lang_arrow = null;
    target.rl_show_price = null;
    target.iv_show_price = null;
    target.tv_show_price_tag = null;
    target.sw_show_price = null;

    // Each listener is removed before the reference is dropped; the anonymous listeners capture
    // the fragment, so leaving one on a view would keep the fragment reachable through that view.
    viewBackBrand.setOnClickListener(null);
    viewBackBrand = null;
    viewOutLogin.setOnClickListener(null);
    viewOutLogin = null;
    viewSetLang.setOnClickListener(null);
    viewSetLang = null;
    viewUserCollection.setOnClickListener(null);
    viewUserCollection = null;
    viewUserAddress.setOnClickListener(null);
    viewUserAddress = null;
    viewUserOrder.setOnClickListener(null);
    viewUserOrder = null;
    viewOrderExamine.setOnClickListener(null);
    viewOrderExamine = null;
    viewOrderUnfinished.setOnClickListener(null);
    viewOrderUnfinished = null;
    viewOrderSend.setOnClickListener(null);
    viewOrderSend = null;
    viewOrderClose.setOnClickListener(null);
    viewOrderClose = null;
    viewOrderMessages.setOnClickListener(null);
    viewOrderMessages = null;
  }
}
