/*
 * Connects ProductInfoActivity2's view fields to the widgets of an inflated layout, routes taps on
 * four of those widgets to its handlers, and undoes both on unbind. The constructor looks up each
 * id in source, casts it to the field's widget type and writes it straight into the activity, so
 * those activity fields must be reachable from this package and declared with matching types. The
 * four clickable views are also kept in this object's own fields, because unbind needs them to
 * detach listeners after the activity's fields have been nulled. The target field doubles as the
 * flag that says whether the bindings are still live, so unbind works only once.
 */
package com.torritor.glorder.activity.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

/**
 * Implementing Unbinder means whoever holds this binding ends it with one unbind call rather than
 * clearing fields by hand.
 */
public class ProductInfoActivity2_ViewBinding implements Unbinder {
  /**
   * Bound activity, set in the constructor and cleared by unbind; a null here is how a second
   * unbind is detected.
   */
  private ProductInfoActivity2 target;

  /**
   * Kept apart from target.back_btn so unbind can still remove the click listener after that
   * activity field has been set to null.
   */
  private View backBtnView;

  /**
   * Same role as backBtnView, for the view whose listener calls shopCart.
   */
  private View sortBtnView;

  /**
   * Same role as backBtnView, for the collection row's listener.
   */
  private View collectionView;

  /**
   * Same role as backBtnView, for the add-order button's listener.
   */
  private View addOrderView;

  /**
   * Must run on the UI thread. Every lookup here is a required one, so a layout missing any of
   * these ids, or holding a different widget type under one, makes the constructor throw instead
   * of leaving a field null.
   */
  @UiThread
  public ProductInfoActivity2_ViewBinding(final ProductInfoActivity2 target, View source) {
    this.target = target;

    // Reused for each clickable widget: the raw View is found first, then cast for the field, and
    // that same reference receives the listener and is saved for unbind.
    View view;
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    // The quoted description appears only in the error message raised when back_btn is absent or
    // of the wrong type.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back_btn' and method 'back'");
    target.back_btn = Utils.castView(view, R.id.back_btn, "field 'back_btn'", ImageButton.class);
    backBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has finished
    // dispatching, so a fast double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // The view bound as sort_btn dispatches to shopCart(); the field name and the handler differ,
    // so search by handler when tracing this tap.
    view = Utils.findRequiredView(source, R.id.sort_btn, "field 'sort_btn' and method 'shopCart'");
    target.sort_btn = Utils.castView(view, R.id.sort_btn, "field 'sort_btn'", ImageButton.class);
    sortBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shopCart();
      }
    });
    // From here to the RecyclerViews the fields are display-only and get no listener, so unbind
    // only has to null them.
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_product_info_no, "field 'tv_no'", TextView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_product_info_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_composition = Utils.findRequiredViewAsType(source, R.id.tv_product_info_composition, "field 'tv_composition'", TextView.class);
    target.tv_new = Utils.findRequiredViewAsType(source, R.id.tv_product_info_new, "field 'tv_new'", TextView.class);
    target.tv_promotion = Utils.findRequiredViewAsType(source, R.id.tv_product_info_promotion, "field 'tv_promotion'", TextView.class);
    target.tv_ordered = Utils.findRequiredViewAsType(source, R.id.tv_product_info_ordered, "field 'tv_ordered'", TextView.class);
    target.tv_rrp_price_tag = Utils.findRequiredViewAsType(source, R.id.tv_product_info_rrp_price_tag, "field 'tv_rrp_price_tag'", TextView.class);
    target.tv_rrp_price = Utils.findRequiredViewAsType(source, R.id.tv_product_info_rrp_price, "field 'tv_rrp_price'", TextView.class);
    target.tv_wsp_price_tag = Utils.findRequiredViewAsType(source, R.id.tv_product_info_wsp_price_tag, "field 'tv_wsp_price_tag'", TextView.class);
    target.tv_wsp_price = Utils.findRequiredViewAsType(source, R.id.tv_product_info_wsp_price, "field 'tv_wsp_price'", TextView.class);
    target.tv_wsp_cost_price = Utils.findRequiredViewAsType(source, R.id.tv_product_info_wsp_cost_price, "field 'tv_wsp_cost_price'", TextView.class);
    target.tv_mu_price_tag = Utils.findRequiredViewAsType(source, R.id.tv_product_info_mu_price_tag, "field 'tv_mu_price_tag'", TextView.class);
    target.tv_mu_price = Utils.findRequiredViewAsType(source, R.id.tv_product_info_mu_price, "field 'tv_mu_price'", TextView.class);
    target.rv_color_item_pic = Utils.findRequiredViewAsType(source, R.id.rv_product_info_color_item_pic, "field 'rv_color_item_pic'", RecyclerView.class);
    target.ll_color_item_dot = Utils.findRequiredViewAsType(source, R.id.ll_product_info_color_item_dot, "field 'll_color_item_dot'", LinearLayout.class);
    target.iv_product_info_dot = Utils.findRequiredViewAsType(source, R.id.iv_product_info_dot, "field 'iv_product_info_dot'", ImageView.class);
    target.rv_color_list_pic = Utils.findRequiredViewAsType(source, R.id.rv_product_info_color_list_pic, "field 'rv_color_list_pic'", RecyclerView.class);
    target.fl_product_info_pop = Utils.findRequiredViewAsType(source, R.id.fl_product_info_pop, "field 'fl_product_info_pop'", FrameLayout.class);
    target.ll_product_info_bottom = Utils.findRequiredViewAsType(source, R.id.ll_product_info_bottom, "field 'll_product_info_bottom'", LinearLayout.class);
    // The whole collection row is the click target for collection(), so taps on iv_collection or
    // tv_collection inside it reach the same handler.
    view = Utils.findRequiredView(source, R.id.ll_product_info_collection, "field 'll_collection' and method 'collection'");
    target.ll_collection = Utils.castView(view, R.id.ll_product_info_collection, "field 'll_collection'", LinearLayout.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.collection();
      }
    });
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_product_info_collection, "field 'iv_collection'", ImageView.class);
    target.tv_collection = Utils.findRequiredViewAsType(source, R.id.tv_product_info_collection, "field 'tv_collection'", TextView.class);
    // The add-order button calls btmAddShopCart(); btn_end_order below is bound only as a field
    // and receives no listener here.
    view = Utils.findRequiredView(source, R.id.btn_product_info_add_order, "field 'btn_add_order' and method 'btmAddShopCart'");
    target.btn_add_order = Utils.castView(view, R.id.btn_product_info_add_order, "field 'btn_add_order'", Button.class);
    addOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btmAddShopCart();
      }
    });
    target.btn_end_order = Utils.findRequiredViewAsType(source, R.id.btn_product_info_end_order, "field 'btn_end_order'", Button.class);
    target.ll_product_info_pop = Utils.findRequiredViewAsType(source, R.id.ll_product_info_pop, "field 'll_product_info_pop'", LinearLayout.class);

    target.viewpager_layout = Utils.findRequiredViewAsType(source, R.id.viewpager_layout, "field 'viewpager_layout'", RelativeLayout.class);
    target.ll_wsp_price = Utils.findRequiredViewAsType(source, R.id.ll_product_info_wsp_price, "field 'll_wsp_price'", LinearLayout.class);
    target.ll_mu_price = Utils.findRequiredViewAsType(source, R.id.ll_product_info_mu_price, "field 'll_mu_price'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInfoActivity2 target = this.target;
    // A second unbind finds target already null and fails here rather than dereferencing the
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing fields means this binding no longer keeps the
    // activity reachable, even if the binding object itself is retained.
    this.target = null;

    // Every field the constructor assigned is nulled, so the activity holds no widget references
    // after unbind.
    target.top_layout = null;
    target.top_view = null;
    target.back_btn = null;
    target.title_tv = null;
    target.sort_btn = null;
    target.tv_no = null;
    target.tv_class_name = null;
    target.tv_composition = null;
    target.tv_new = null;
    target.tv_promotion = null;
    target.tv_ordered = null;
    target.tv_rrp_price_tag = null;
    target.tv_rrp_price = null;
    target.tv_wsp_price_tag = null;
    target.tv_wsp_price = null;
    target.tv_wsp_cost_price = null;
    target.tv_mu_price_tag = null;
    target.tv_mu_price = null;
    target.rv_color_item_pic = null;
    target.ll_color_item_dot = null;
    target.iv_product_info_dot = null;
    target.rv_color_list_pic = null;
    target.fl_product_info_pop = null;
    target.ll_product_info_bottom = null;
    target.ll_collection = null;
    target.iv_collection = null;
    target.tv_collection = null;
    target.btn_add_order = null;
    target.btn_end_order = null;
    target.ll_product_info_pop = null;
    target.viewpager_layout = null;
    target.ll_wsp_price = null;
    target.ll_mu_price = null;

    // Each anonymous listener captured the constructor's target parameter, so leaving it on the
    // view would keep the activity reachable through its widgets.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    sortBtnView.setOnClickListener(null);
    sortBtnView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    addOrderView.setOnClickListener(null);
    addOrderView = null;
  }
}
