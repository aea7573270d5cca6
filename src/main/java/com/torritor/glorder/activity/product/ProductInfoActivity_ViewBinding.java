/*
 * Binds ProductInfoActivity's view fields and eight click handlers to an inflated layout, and
 * releases them again on unbind. The constructor walks the main page first (image pagers, dot
 * indicators, name, price and promotion text, collection row and order buttons), then the widgets
 * whose ids start with pop_ (tab layout, pager, product text, counts and totals), then two toolbar
 * buttons that get listeners but no activity field. Each widget is written straight into a field
 * of the activity, and every clickable view is also held here so unbind can detach its listener
 * after the activity's fields are cleared. The pop_ transparent layout and the pop_ close icon
 * both call topTransparentClick, so either tap has the same effect.
 */
package com.torritor.glorder.activity.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;
import com.torritor.glorder.view.DiscolorScrollView;
import com.torritor.glorder.view.HackyViewPager;

/**
 * Implementing Unbinder lets the holder end all of these bindings with one unbind call.
 */
public class ProductInfoActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null and checks it first, so the bindings can be released
   * only once.
   */
  private ProductInfoActivity target;

  /**
   * One field per clickable view, held here because unbind must reach each view after the
   * activity's own fields have been nulled.
   */
  private View collectionLayoutView;

  /**
   * Held for unbind; the same view is also stored in target.add_order_btn.
   */
  private View addOrderBtnView;

  /**
   * Held for unbind; the same view is also stored in target.end_order_btn.
   */
  private View endOrderBtnView;

  /**
   * Held for unbind; the same view is also stored in target.pop_OK_btn.
   */
  private View popOkBtnView;

  /**
   * Held for unbind; the same view is also stored in target.pop_top_transparent_layout.
   */
  private View popTopTransparentView;

  /**
   * Held for unbind; the same view is also stored in target.pop_product_close_iv.
   */
  private View popCloseView;

  /**
   * back_btn and shop_cart_btn have no field in the activity, so this field and shopCartBtnView
   * are the only references unbind has to them.
   */
  private View backBtnView;

  /**
   * Only reference unbind has to the shop-cart view, as the activity stores no field for it.
   */
  private View shopCartBtnView;

  /**
   * Must run on the UI thread. Each lookup is required, so a missing id or a widget of another
   * type makes construction throw with the quoted field description rather than leave a field
   * null.
   */
  @UiThread
  public ProductInfoActivity_ViewBinding(final ProductInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable widget: found as a plain View, cast for the activity field, given
    // a listener and saved in this object's own field.
    View view;
    target.viewpager_layout = Utils.findRequiredViewAsType(source, R.id.viewpager_layout, "field 'viewpager_layout'", RelativeLayout.class);
    // HackyViewPager here and DiscolorScrollView further down are project view classes; the cast
    // fails at bind time if the layout declares another type under these ids.
    target.pics_viewpager = Utils.findRequiredViewAsType(source, R.id.pics_viewpager, "field 'pics_viewpager'", HackyViewPager.class);
    target.product_pic_pager = Utils.findRequiredViewAsType(source, R.id.product_pic_pager, "field 'product_pic_pager'", ViewPager.class);
    target.height_iv = Utils.findRequiredViewAsType(source, R.id.height_iv, "field 'height_iv'", ImageView.class);
    target.dots_layout = Utils.findRequiredViewAsType(source, R.id.dots_layout, "field 'dots_layout'", LinearLayout.class);
    target.dots_layout2 = Utils.findRequiredViewAsType(source, R.id.dots_layout2, "field 'dots_layout2'", LinearLayout.class);
    // dot and dot2 are fetched with the uncast lookup, so the activity fields receive them as
    // plain Views.
    target.dot = Utils.findRequiredView(source, R.id.dot, "field 'dot'");
    target.dot2 = Utils.findRequiredView(source, R.id.dot2, "field 'dot2'");
    target.product_name_title = Utils.findRequiredViewAsType(source, R.id.product_name_title, "field 'product_name_title'", TextView.class);
    target.product_price_tv = Utils.findRequiredViewAsType(source, R.id.product_price_tv, "field 'product_price_tv'", TextView.class);
    target.real_price_tv = Utils.findRequiredViewAsType(source, R.id.real_price_tv, "field 'real_price_tv'", TextView.class);
    target.product_guide_price_ll = Utils.findRequiredViewAsType(source, R.id.product_guide_price_ll, "field 'product_guide_price_ll'", LinearLayout.class);
    target.product_guide_price_tag_tv = Utils.findRequiredViewAsType(source, R.id.product_guide_price_tag_tv, "field 'product_guide_price_tag_tv'", TextView.class);
    target.product_guide_price_tv = Utils.findRequiredViewAsType(source, R.id.product_guide_price_tv, "field 'product_guide_price_tv'", TextView.class);
    target.promotion_tv = Utils.findRequiredViewAsType(source, R.id.promotion_tv, "field 'promotion_tv'", TextView.class);
    target.new_tv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'new_tv'", TextView.class);
    // The whole collection row is the tap target for collection(), so its icon and text inside it
    // reach the same handler.
    view = Utils.findRequiredView(source, R.id.collection_layout, "field 'collection_layout' and method 'collection'");
    target.collection_layout = Utils.castView(view, R.id.collection_layout, "field 'collection_layout'", LinearLayout.class);
    collectionLayoutView = view;
    // DebouncingOnClickListener ignores clicks arriving before the previous one has finished
    // dispatching, so quick repeated taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.collection();
      }
    });
    target.collection_iv = Utils.findRequiredViewAsType(source, R.id.collection_iv, "field 'collection_iv'", ImageView.class);
    target.collection_tv = Utils.findRequiredViewAsType(source, R.id.collection_tv, "field 'collection_tv'", TextView.class);
    // The add button dispatches to btmAddShopCart(), while the end-order button bound next
    // dispatches to order().
    view = Utils.findRequiredView(source, R.id.add_order_btn, "field 'add_order_btn' and method 'btmAddShopCart'");
    target.add_order_btn = Utils.castView(view, R.id.add_order_btn, "field 'add_order_btn'", Button.class);
    addOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btmAddShopCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_order_btn, "field 'end_order_btn' and method 'order'");
    target.end_order_btn = Utils.castView(view, R.id.end_order_btn, "field 'end_order_btn'", Button.class);
    endOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.order();
      }
    });
    target.product_info_layout = Utils.findRequiredViewAsType(source, R.id.product_info_layout, "field 'product_info_layout'", LinearLayout.class);
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    // Field names with the m prefix are mapped to ids of a different spelling, such as
    // mProductInfoSv to product_info_sv; search by id when matching layout to code.
    target.mProductInfoSv = Utils.findRequiredViewAsType(source, R.id.product_info_sv, "field 'mProductInfoSv'", DiscolorScrollView.class);
    target.mProductHeadBg = Utils.findRequiredViewAsType(source, R.id.product_head_bg, "field 'mProductHeadBg'", RelativeLayout.class);
    target.mProdDetailsTv = Utils.findRequiredViewAsType(source, R.id.prod_details_tv, "field 'mProdDetailsTv'", TextView.class);
    target.in_end_tv = Utils.findRequiredViewAsType(source, R.id.in_end_tv, "field 'in_end_tv'", TextView.class);
    target.ll_product_info_pop = Utils.findRequiredViewAsType(source, R.id.ll_product_info_pop, "field 'll_product_info_pop'", LinearLayout.class);
    target.pop_layout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'pop_layout'", RelativeLayout.class);
    // The description names both the field and the method, so an error here identifies both uses
    // of pop_top_transparent_layout.
    view = Utils.findRequiredView(source, R.id.pop_top_transparent_layout, "field 'pop_top_transparent_layout' and method 'topTransparentClick'");
    target.pop_top_transparent_layout = Utils.castView(view, R.id.pop_top_transparent_layout, "field 'pop_top_transparent_layout'", RelativeLayout.class);
    popTopTransparentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.topTransparentClick();
      }
    });
    target.pop_tab_layout = Utils.findRequiredViewAsType(source, R.id.pop_tab_layout, "field 'pop_tab_layout'", TabLayout.class);
    target.pop_viewpager = Utils.findRequiredViewAsType(source, R.id.pop_viewpager, "field 'pop_viewpager'", ViewPager.class);
    target.pop_product_name_title = Utils.findRequiredViewAsType(source, R.id.pop_product_name_title, "field 'pop_product_name_title'", TextView.class);
    target.pop_product_price_tv = Utils.findRequiredViewAsType(source, R.id.pop_product_price_tv, "field 'pop_product_price_tv'", TextView.class);
    target.pop_real_price_tv = Utils.findRequiredViewAsType(source, R.id.pop_real_price_tv, "field 'pop_real_price_tv'", TextView.class);
    target.pop_promotion_tv = Utils.findRequiredViewAsType(source, R.id.pop_promotion_tv, "field 'pop_promotion_tv'", TextView.class);
    target.pop_new_tv = Utils.findRequiredViewAsType(source, R.id.pop_new_tv, "field 'pop_new_tv'", TextView.class);
    target.pop_product_pic_iv = Utils.findRequiredViewAsType(source, R.id.pop_product_pic_iv, "field 'pop_product_pic_iv'", ImageView.class);
    // Second view bound to topTransparentClick; it has its own listener instance and its own held
    // field, so unbind must clear both separately.
    view = Utils.findRequiredView(source, R.id.pop_product_close_iv, "field 'pop_product_close_iv' and method 'topTransparentClick'");
    target.pop_product_close_iv = Utils.castView(view, R.id.pop_product_close_iv, "field 'pop_product_close_iv'", ImageView.class);
    popCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.topTransparentClick();
      }
    });
    // pop_OK_btn is the only widget among the pop_ ids that calls confirm().
    view = Utils.findRequiredView(source, R.id.pop_OK_btn, "field 'pop_OK_btn' and method 'confirm'");
    target.pop_OK_btn = Utils.castView(view, R.id.pop_OK_btn, "field 'pop_OK_btn'", Button.class);
    popOkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
    target.pop_count_box_tv = Utils.findRequiredViewAsType(source, R.id.pop_count_box_tv, "field 'pop_count_box_tv'", TextView.class);
    target.pop_count_num_tv = Utils.findRequiredViewAsType(source, R.id.pop_count_num_tv, "field 'pop_count_num_tv'", TextView.class);
    target.pop_count_price_tv = Utils.findRequiredViewAsType(source, R.id.pop_count_price_tv, "field 'pop_count_price_tv'", TextView.class);
    // The totals views come after the per-item pop_count views but are bound the same way, with no
    // listener.
    target.mAllCartonsTv = Utils.findRequiredViewAsType(source, R.id.all_cartons_tv, "field 'mAllCartonsTv'", TextView.class);
    target.mAllQuantityTv = Utils.findRequiredViewAsType(source, R.id.all_quantity_tv, "field 'mAllQuantityTv'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'mTotalTv'", TextView.class);
    target.pop_count_box_layout = Utils.findRequiredViewAsType(source, R.id.pop_count_box_layout, "field 'pop_count_box_layout'", LinearLayout.class);
    // The description names only the method: this view is looked up to attach back() and is never
    // assigned to an activity field.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // Like back_btn, shop_cart_btn is found only to attach shopCart(); nothing in the activity
    // refers to it.
    view = Utils.findRequiredView(source, R.id.shop_cart_btn, "method 'shopCart'");
    shopCartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shopCart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInfoActivity target = this.target;
    // A second unbind fails here, before touching the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer holds the activity, even if the binding object
    // itself is retained.
    this.target = null;

    // Nulls every activity field assigned in the constructor, in the same order; back_btn and
    // shop_cart_btn are absent because they never had fields.
    target.viewpager_layout = null;
    target.pics_viewpager = null;
    target.product_pic_pager = null;
    target.height_iv = null;
    target.dots_layout = null;
    target.dots_layout2 = null;
    target.dot = null;
    target.dot2 = null;
    target.product_name_title = null;
    target.product_price_tv = null;
    target.real_price_tv = null;
    target.product_guide_price_ll = null;
    target.product_guide_price_tag_tv = null;
    target.product_guide_price_tv = null;
    target.promotion_tv = null;
    target.new_tv = null;
    target.collection_layout = null;
    target.collection_iv = null;
    target.collection_tv = null;
    target.add_order_btn = null;
    target.end_order_btn = null;
    target.product_info_layout = null;
    target.top_view = null;
    target.top_layout = null;
    target.mProductInfoSv = null;
    target.mProductHeadBg = null;
    target.mProdDetailsTv = null;
    target.in_end_tv = null;
    target.ll_product_info_pop = null;
    target.pop_layout = null;
    target.pop_top_transparent_layout = null;
    target.pop_tab_layout = null;
    target.pop_viewpager = null;
    target.pop_product_name_title = null;
    target.pop_product_price_tv = null;
    target.pop_real_price_tv = null;
    target.pop_promotion_tv = null;
    target.pop_new_tv = null;
    target.pop_product_pic_iv = null;
    target.pop_product_close_iv = null;
    target.pop_OK_btn = null;
    target.pop_count_box_tv = null;
    target.pop_count_num_tv = null;
    target.pop_count_price_tv = null;
    target.mAllCartonsTv = null;
    target.mAllQuantityTv = null;
    target.mTotalTv = null;
    target.pop_count_box_layout = null;

    // Each listener captured the constructor's target parameter, so removing all eight stops the
    // views from keeping the activity reachable after unbind.
    collectionLayoutView.setOnClickListener(null);
    collectionLayoutView = null;
    addOrderBtnView.setOnClickListener(null);
    addOrderBtnView = null;
    endOrderBtnView.setOnClickListener(null);
    endOrderBtnView = null;
    popTopTransparentView.setOnClickListener(null);
    popTopTransparentView = null;
    popCloseView.setOnClickListener(null);
    popCloseView = null;
    popOkBtnView.setOnClickListener(null);
    popOkBtnView = null;
    // These two views are reachable only through this object, so without these lines their
    // listeners could never be removed.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    shopCartBtnView.setOnClickListener(null);
    shopCartBtnView = null;
  }
}
