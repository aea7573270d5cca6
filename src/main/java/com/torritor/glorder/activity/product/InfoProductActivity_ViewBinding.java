/*
 * Binds an InfoProductActivity to its inflated layout and routes taps on some of those views to
 * the activity. The constructor looks up each required view by resource id under the given source
 * view and stores it in the matching activity field. For clickable views it attaches a debounced
 * click listener that calls an activity method (back, addClearLayout, btmAddShopCart, zoomPic,
 * seeDetails, addShopCart or closePopUpWindow) and keeps that view in a private field. unbind then
 * reverses everything once: it clears the activity's fields, detaches every listener and drops the
 * kept views, using the nulled target as the marker that this has already happened.
 */
package com.torritor.glorder.activity.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;
import com.torritor.glorder.view.PhotoViewPager;

/**
 * Implements Unbinder so the owner can call unbind when the layout is no longer needed.
 */
public class InfoProductActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind sets it to null and checks it to
   * refuse a second call.
   */
  private InfoProductActivity target;

  /**
   * One field for each of the eight views that receive a click listener, kept only so unbind can
   * remove the listener and release the view.
   */
  private View titleBackView;
  private View btmView;
  private View btmAddShopCartView;
  private View popUpWindowsView;
  private View puwPicView;
  private View puwSeeDetailsView;
  private View puwAddShopCartView;
  private View puwTopView;

  /**
   * Must run on the UI thread. Every lookup is "required": if an id is absent from source, the
   * library throws and names the field or method in the given description string, so the layout
   * must contain all these ids.
   */
  @UiThread
  public InfoProductActivity_ViewBinding(InfoProductActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every view that both fills an activity field and gets a click
    // listener.
    View view;
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_info_product_title, "field 'll_title'", LinearLayout.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_info_product_title_name, "field 'tv_title_name'", TextView.class);
    // Looked up as a plain View first so the same reference can be cast-checked into the field and
    // also have a listener attached; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_info_product_title_back, "field 'iv_title_back' and method 'back'");
    target.iv_title_back = Utils.castView(view, R.id.iv_info_product_title_back, "field 'iv_title_back'", ImageView.class);
    titleBackView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one double tap
    // does not call back() twice. The anonymous listener captures the constructor's target, not
    // this.target, so it still points at the activity after unbind until the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.ll_pic_num = Utils.findRequiredViewAsType(source, R.id.ll_info_product_pic_num, "field 'll_pic_num'", LinearLayout.class);
    target.tv_pic_num = Utils.findRequiredViewAsType(source, R.id.tv_info_product_pic_num, "field 'tv_pic_num'", TextView.class);
    target.tv_pic_total_num = Utils.findRequiredViewAsType(source, R.id.tv_info_product_pic_total_num, "field 'tv_pic_total_num'", TextView.class);
    target.vp_pic = Utils.findRequiredViewAsType(source, R.id.vp_info_product_pic, "field 'vp_pic'", PhotoViewPager.class);
    // The bottom bar and the pop-up root bound further down both forward to addClearLayout, so
    // either tap leads to the same activity method.
    view = Utils.findRequiredView(source, R.id.ll_info_product_btm, "field 'll_btm' and method 'addClearLayout'");
    target.ll_btm = Utils.castView(view, R.id.ll_info_product_btm, "field 'll_btm'", LinearLayout.class);
    btmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addClearLayout();
      }
    });
    target.tv_btm_product_name = Utils.findRequiredViewAsType(source, R.id.tv_info_product_btm_product_name, "field 'tv_btm_product_name'", TextView.class);
    target.tv_btm_product_type = Utils.findRequiredViewAsType(source, R.id.tv_info_product_btm_product_type, "field 'tv_btm_product_type'", TextView.class);
    target.tv_btm_product_price = Utils.findRequiredViewAsType(source, R.id.tv_info_product_btm_product_price, "field 'tv_btm_product_price'", TextView.class);
    target.tv_btm_product_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_info_product_btm_product_sale_price, "field 'tv_btm_product_sale_price'", TextView.class);
    // The bottom "add to cart" row calls btmAddShopCart, which is a different method from the
    // pop-up's addShopCart bound later.
    view = Utils.findRequiredView(source, R.id.ll_info_product_btm_add_shop_cart, "field 'll_btm_add_shop_cart' and method 'btmAddShopCart'");
    target.ll_btm_add_shop_cart = Utils.castView(view, R.id.ll_info_product_btm_add_shop_cart, "field 'll_btm_add_shop_cart'", LinearLayout.class);
    btmAddShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btmAddShopCart();
      }
    });
    target.ll_info_product_pop = Utils.findRequiredViewAsType(source, R.id.ll_info_product_pop, "field 'll_info_product_pop'", LinearLayout.class);
    target.rl_puw_blank_area = Utils.findRequiredViewAsType(source, R.id.rl_product_info_puw_blank_area, "field 'rl_puw_blank_area'", RelativeLayout.class);
    // Second view routed to addClearLayout; kept in its own field so its listener can be removed
    // separately in unbind.
    view = Utils.findRequiredView(source, R.id.rl_product_info_puw, "field 'rl_pop_up_windows' and method 'addClearLayout'");
    target.rl_pop_up_windows = Utils.castView(view, R.id.rl_product_info_puw, "field 'rl_pop_up_windows'", RelativeLayout.class);
    popUpWindowsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addClearLayout();
      }
    });
    target.ll_puw_info = Utils.findRequiredViewAsType(source, R.id.ll_product_info_puw_info, "field 'll_puw_info'", LinearLayout.class);
    target.tv_puw_name = Utils.findRequiredViewAsType(source, R.id.tv_product_info_puw_name, "field 'tv_puw_name'", TextView.class);
    // Tapping the pop-up's picture calls zoomPic on the activity.
    view = Utils.findRequiredView(source, R.id.iv_product_info_puw_pic, "field 'iv_puw_pic' and method 'zoomPic'");
    target.iv_puw_pic = Utils.castView(view, R.id.iv_product_info_puw_pic, "field 'iv_puw_pic'", ImageView.class);
    puwPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zoomPic();
      }
    });
    // The following views are only looked up and assigned; they get no listener here.
    target.tv_puw_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_product_info_puw_sale_price, "field 'tv_puw_sale_price'", TextView.class);
    target.tv_puw_real_price = Utils.findRequiredViewAsType(source, R.id.tv_product_info_puw_real_price, "field 'tv_puw_real_price'", TextView.class);
    target.tv_puw_promotion = Utils.findRequiredViewAsType(source, R.id.tv_product_info_puw_promotion, "field 'tv_puw_promotion'", TextView.class);
    target.tv_puw_label = Utils.findRequiredViewAsType(source, R.id.tv_product_info_puw_label, "field 'tv_puw_label'", TextView.class);
    target.tv_puw_stock = Utils.findRequiredViewAsType(source, R.id.tv_product_info_puw_stock, "field 'tv_puw_stock'", TextView.class);
    target.tv_puw_type = Utils.findRequiredViewAsType(source, R.id.tv_product_info_puw_type, "field 'tv_puw_type'", TextView.class);
    target.rv_puw_color = Utils.findRequiredViewAsType(source, R.id.rv_product_info_puw_color, "field 'rv_puw_color'", RecyclerView.class);
    target.ll_puw_total = Utils.findRequiredViewAsType(source, R.id.ll_product_info_puw_total, "field 'll_puw_total'", LinearLayout.class);
    target.tv_puw_total_num_tag = Utils.findRequiredViewAsType(source, R.id.tv_product_info_puw_total_num_tag, "field 'tv_puw_total_num_tag'", TextView.class);
    target.tv_puw_total_num = Utils.findRequiredViewAsType(source, R.id.tv_product_info_puw_total_num, "field 'tv_puw_total_num'", TextView.class);
    target.tv_puw_total_money_tag = Utils.findRequiredViewAsType(source, R.id.tv_product_info_puw_total_money_tag, "field 'tv_puw_total_money_tag'", TextView.class);
    target.tv_puw_total_money = Utils.findRequiredViewAsType(source, R.id.tv_product_info_puw_total_money, "field 'tv_puw_total_money'", TextView.class);
    target.ll_puw_play = Utils.findRequiredViewAsType(source, R.id.ll_product_info_puw_play, "field 'll_puw_play'", LinearLayout.class);
    // The pop-up's "see details" text forwards its clicks to seeDetails.
    view = Utils.findRequiredView(source, R.id.tv_product_info_puw_see_details, "field 'tv_puw_see_details' and method 'seeDetails'");
    target.tv_puw_see_details = Utils.castView(view, R.id.tv_product_info_puw_see_details, "field 'tv_puw_see_details'", TextView.class);
    puwSeeDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seeDetails();
      }
    });
    // The pop-up's add-to-cart text forwards to addShopCart.
    view = Utils.findRequiredView(source, R.id.tv_product_info_puw_add_shop_cart, "field 'tv_puw_add_shop_cart' and method 'addShopCart'");
    target.tv_puw_add_shop_cart = Utils.castView(view, R.id.tv_product_info_puw_add_shop_cart, "field 'tv_puw_add_shop_cart'", TextView.class);
    puwAddShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addShopCart();
      }
    });
    // The sticky colour row and its minus, count and plus views get no listener in this binding.
    target.rl_sticky_color = Utils.findRequiredViewAsType(source, R.id.rl_info_product_color, "field 'rl_sticky_color'", RelativeLayout.class);
    target.tv_sticky_color_name = Utils.findRequiredViewAsType(source, R.id.tv_info_product_color_name, "field 'tv_sticky_color_name'", TextView.class);
    target.tv_sticky_color_ditto = Utils.findRequiredViewAsType(source, R.id.tv_info_product_color_ditto, "field 'tv_sticky_color_ditto'", TextView.class);
    target.ll_sticky_color_select_num = Utils.findRequiredViewAsType(source, R.id.ll_info_product_color_select_num, "field 'll_sticky_color_select_num'", LinearLayout.class);
    target.tv_sticky_color_select_sub = Utils.findRequiredViewAsType(source, R.id.tv_info_product_color_select_sub, "field 'tv_sticky_color_select_sub'", TextView.class);
    target.tv_sticky_color_select_num = Utils.findRequiredViewAsType(source, R.id.tv_info_product_color_select_num, "field 'tv_sticky_color_select_num'", TextView.class);
    target.tv_sticky_color_select_add = Utils.findRequiredViewAsType(source, R.id.tv_info_product_color_select_add, "field 'tv_sticky_color_select_add'", TextView.class);
    target.ll_product_price = Utils.findRequiredViewAsType(source, R.id.ll_info_product_btm_product_price, "field 'll_product_price'", LinearLayout.class);
    // This view has no activity field; it is bound only for its click handler, so puwTopView is
    // the only reference to it and the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.view_product_info_puw_top, "method 'closePopUpWindow'");
    puwTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closePopUpWindow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is nulled before any clearing, so a second
    // call reaches the check and throws IllegalStateException instead of running on already-null
    // views.
    InfoProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the layout; activity code that
    // reads any of these fields after unbind gets null.
    target.top_layout = null;
    target.top_view = null;
    target.ll_title = null;
    target.tv_title_name = null;
    target.iv_title_back = null;
    target.ll_pic_num = null;
    target.tv_pic_num = null;
    target.tv_pic_total_num = null;
    target.vp_pic = null;
    target.ll_btm = null;
    target.tv_btm_product_name = null;
    target.tv_btm_product_type = null;
    target.tv_btm_product_price = null;
    target.tv_btm_product_sale_price = null;
    target.ll_btm_add_shop_cart = null;
    target.ll_info_product_pop = null;
    target.rl_puw_blank_area = null;
    target.rl_pop_up_windows = null;
    target.ll_puw_info = null;
    target.tv_puw_name = null;
    target.iv_puw_pic = null;
    target.tv_puw_sale_price = null;
    target.tv_puw_real_price = null;
    target.tv_puw_promotion = null;
    target.tv_puw_label = null;
    target.tv_puw_stock = null;
    target.tv_puw_type = null;
    target.rv_puw_color = null;
    target.ll_puw_total = null;
    target.tv_puw_total_num_tag = null;
    target.tv_puw_total_num = null;
    target.tv_puw_total_money_tag = null;
    target.tv_puw_total_money = null;
    target.ll_puw_play = null;
    target.tv_puw_see_details = null;
    target.tv_puw_add_shop_cart = null;
    target.rl_sticky_color = null;
    target.tv_sticky_color_name = null;
    target.tv_sticky_color_ditto = null;
    target.ll_sticky_color_select_num = null;
    target.tv_sticky_color_select_sub = null;
    target.tv_sticky_color_select_num = null;
    target.tv_sticky_color_select_add = null;
    target.ll_product_price = null;

    // Each listener captures the activity, so removing it drops the view's reference back to the
    // activity; this must happen before the field is nulled, or the view could no longer be
    // reached.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btmView.setOnClickListener(null);
    btmView = null;
    btmAddShopCartView.setOnClickListener(null);
    btmAddShopCartView = null;
    popUpWindowsView.setOnClickListener(null);
    popUpWindowsView = null;
    puwPicView.setOnClickListener(null);
    puwPicView = null;
    puwSeeDetailsView.setOnClickListener(null);
    puwSeeDetailsView = null;
    puwAddShopCartView.setOnClickListener(null);
    puwAddShopCartView = null;
    // puwTopView has no activity field, so removing its listener here is the only cleanup it gets.
    puwTopView.setOnClickListener(null);
    puwTopView = null;
  }
}
