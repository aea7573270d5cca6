/*
 * Connects ShopCartFragment's layout to the fragment. The constructor looks up each view by id and
 * stores it in the fragment's matching field. For the eight clickable views it also attaches a
 * Butterknife DebouncingOnClickListener that calls the fragment's handler. The lookups use
 * Butterknife's required-view helpers, so a missing id or a wrong view type fails at bind time,
 * with the field name in the message. unbind undoes all of this: it nulls the fields, removes the
 * listeners, and throws on a second call.
 */
package com.torritor.glorder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. Null here marks the bindings as cleared.
   */
  private ShopCartFragment target;

  /**
   * These eight fields keep the clickable views, so unbind can remove their listeners after the
   * fragment's own fields have been nulled.
   */
  private View shopCartLayoutView;

  private View foldTvView;

  private View editTvView;

  private View collectionTvView;

  private View deleteTvView;

  private View buyTvView;

  private View shopCartTvView;

  private View submitTvView;

  @UiThread
  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", RelativeLayout.class);
    // view is reused for each clickable view: found once, cast into the fragment field, kept in
    // its own field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.shop_cart_layout, "field 'shop_cart_layout' and method 'closeSml'");
    target.shop_cart_layout = Utils.castView(view, R.id.shop_cart_layout, "field 'shop_cart_layout'", RelativeLayout.class);
    shopCartLayoutView = view;
    // The listener forwards the click to the fragment's handler without the clicked View, and
    // Butterknife's debouncing drops quick repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeSml();
      }
    });
    view = Utils.findRequiredView(source, R.id.fold_tv, "field 'fold_tv' and method 'foldClick'");
    target.fold_tv = Utils.castView(view, R.id.fold_tv, "field 'fold_tv'", TextView.class);
    foldTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.foldClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_tv, "field 'edit_tv' and method 'editClick'");
    target.edit_tv = Utils.castView(view, R.id.edit_tv, "field 'edit_tv'", TextView.class);
    editTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editClick();
      }
    });
    // Views without click handlers are found and cast in one step.
    target.line_iv = Utils.findRequiredViewAsType(source, R.id.line_iv, "field 'line_iv'", ImageView.class);
    target.edit_layout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'edit_layout'", LinearLayout.class);
    target.normal_layout = Utils.findRequiredViewAsType(source, R.id.normal_layout, "field 'normal_layout'", LinearLayout.class);
    target.ll_total_price = Utils.findRequiredViewAsType(source, R.id.ll_total_price, "field 'll_total_price'", LinearLayout.class);
    // top_view is declared as a plain View, so no cast is needed.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    target.mAllTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'mAllTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_collection_tv, "field 'mAllCollectionTv' and method 'collectionClick'");
    target.mAllCollectionTv = Utils.castView(view, R.id.all_collection_tv, "field 'mAllCollectionTv'", TextView.class);
    collectionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_delete_tv, "field 'mAllDeleteTv' and method 'deleteClick'");
    target.mAllDeleteTv = Utils.castView(view, R.id.all_delete_tv, "field 'mAllDeleteTv'", TextView.class);
    deleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick();
      }
    });
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'mTotalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'mBuyTv' and method 'buyClick'");
    target.mBuyTv = Utils.castView(view, R.id.buy_tv, "field 'mBuyTv'", TextView.class);
    buyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_cart, "field 'mShopCart' and method 'test'");
    target.mShopCart = Utils.castView(view, R.id.shop_cart, "field 'mShopCart'", TextView.class);
    shopCartTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.test();
      }
    });
    target.cart_is_empty_tv = Utils.findRequiredViewAsType(source, R.id.cart_is_empty_tv, "field 'cart_is_empty_tv'", TextView.class);
    target.continue_shopping_tv = Utils.findRequiredViewAsType(source, R.id.continue_shopping_tv, "field 'continue_shopping_tv'", TextView.class);
    target.all_count_price_tv = Utils.findRequiredViewAsType(source, R.id.all_count_price_tv, "field 'all_count_price_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submit_tv' and method 'submit'");
    target.submit_tv = Utils.castView(view, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // all_select_cb gets no listener here; the fragment sets its change listener in initViews.
    target.all_select_cb = Utils.findRequiredViewAsType(source, R.id.all_select_cb, "field 'all_select_cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local before the field is nulled, so the fragment's views can still be
    // cleared. A second call finds null and throws IllegalStateException.
    ShopCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field of the fragment, so code that runs after unbind sees null views.
    target.recyclerview = null;
    target.empty_layout = null;
    target.shop_cart_layout = null;
    target.fold_tv = null;
    target.edit_tv = null;
    target.line_iv = null;
    target.edit_layout = null;
    target.normal_layout = null;
    target.ll_total_price = null;
    target.top_view = null;
    target.top_layout = null;
    target.mAllTv = null;
    target.mAllCollectionTv = null;
    target.mAllDeleteTv = null;
    target.mTotalTv = null;
    target.mBuyTv = null;
    target.mShopCart = null;
    target.cart_is_empty_tv = null;
    target.continue_shopping_tv = null;
    target.all_count_price_tv = null;
    target.submit_tv = null;
    target.all_select_cb = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from holding
    // on to it.
    shopCartLayoutView.setOnClickListener(null);
    shopCartLayoutView = null;
    foldTvView.setOnClickListener(null);
    foldTvView = null;
    editTvView.setOnClickListener(null);
    editTvView = null;
    collectionTvView.setOnClickListener(null);
    collectionTvView = null;
    deleteTvView.setOnClickListener(null);
    deleteTvView = null;
    buyTvView.setOnClickListener(null);
    buyTvView = null;
    shopCartTvView.setOnClickListener(null);
    shopCartTvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
