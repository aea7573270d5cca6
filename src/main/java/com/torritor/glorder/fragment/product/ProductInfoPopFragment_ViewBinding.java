/*
 * Takes the product pop-up fragment's inflated layout and puts its views into that fragment's
 * fields. It also wires six clickable views to the fragment's handler methods, and unbind() undoes
 * all of it. The constructor finds each view by id in source, casts it to the field's type and
 * stores it on target. The six clickable views are also kept in this class's own fields, so
 * unbind() can detach their listeners after target's fields are gone. The transparent top strip
 * and the back button both call closePop(). unbind() can run only once per instance.
 */
package com.torritor.glorder.fragment.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class ProductInfoPopFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(). A non-null value means the bindings are live.
   */
  private ProductInfoPopFragment target;

  /**
   * These six views are the ones given click listeners. They are held here because unbind() nulls
   * the matching fields on target before it removes the listeners.
   */
  private View topTransView;
  private View infoPopView;
  private View picView;
  private View confirmView;
  private View backView;
  private View shopCartView;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id throws IllegalStateException
   * with the quoted field text in its message, and a view of the wrong class fails the cast. So
   * source must contain all of these ids.
   */
  @UiThread
  public ProductInfoPopFragment_ViewBinding(final ProductInfoPopFragment target, View source) {
    this.target = target;

    target.rl_blank_area = Utils.findRequiredViewAsType(source, R.id.rl_product_info_pop_blank_area,"field 'rl_blank_area'", RelativeLayout.class);
    // Kept as a plain View because the target field is a View. The same reference also receives
    // the closePop() listener below.
    topTransView = Utils.findRequiredView(source, R.id.view_product_info_pop_trans_top, "field 'view_trans_top' and method 'closePop'");
    target.view_trans_top = topTransView;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a double tap does not run closePop() twice.
    topTransView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.closePop();
      }
    });


    // Found as a plain View first and then cast. The uncast reference is kept for the listener,
    // and the cast one goes to the field.
    infoPopView = Utils.findRequiredView(source, R.id.rl_product_info_pop, "field 'rl_product_info_pop' and method 'infoPop'");
    target.rl_product_info_pop = Utils.castView(infoPopView, R.id.rl_product_info_pop, "field 'rl_product_info_pop'", RelativeLayout.class);
    infoPopView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.infoPop();
      }
    });

    target.ll_product_info_pop_info = Utils.findRequiredViewAsType(source, R.id.ll_product_info_pop_info, "field 'll_product_info_pop_info'", LinearLayout.class);
    // Same pattern as above: the picture is kept both as a field and as the holder of the
    // zoomPic() listener.
    picView = Utils.findRequiredView(source, R.id.iv_product_info_pop_pic,"field 'iv_product_pic' and method 'zoomPic'");
    target.iv_product_pic = Utils.castView(picView, R.id.iv_product_info_pop_pic, "field 'iv_product_pic'", ImageView.class);

    picView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.zoomPic();
      }
    });

    // The views from here to the confirm button are display-only and get no listener. Each is cast
    // straight to the class its field expects.
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_info_pop_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_product_info_pop_sale_price, "field 'tv_product_sale_price'", TextView.class);
    target.tv_product_real_price = Utils.findRequiredViewAsType(source, R.id.tv_product_info_pop_real_price, "field 'tv_product_real_price'", TextView.class);
    target.ll_product_promotion = Utils.findRequiredViewAsType(source, R.id.ll_product_info_pop_promotion, "field 'll_product_promotion'", LinearLayout.class);
    target.tv_product_promotion = Utils.findRequiredViewAsType(source, R.id.tv_product_info_pop_promotion, "field 'tv_product_promotion'", TextView.class);
    target.tv_product_label = Utils.findRequiredViewAsType(source, R.id.tv_product_info_pop_label, "field 'tv_product_label'", TextView.class);
    target.tv_product_stock = Utils.findRequiredViewAsType(source, R.id.tv_product_info_pop_stock, "field 'tv_product_stock'", TextView.class);
    target.tv_product_type = Utils.findRequiredViewAsType(source, R.id.tv_product_info_pop_type, "field 'tv_product_type'", TextView.class);
    target.tl_product_tab = Utils.findRequiredViewAsType(source, R.id.tl_product_info_pop_tab, "field 'tl_product_tab'", TabLayout.class);
    target.iv_product_tab_line = Utils.findRequiredViewAsType(source, R.id.iv_product_info_pop_tab_line, "field 'iv_product_tab_line'", ImageView.class);
    target.vp_product_pager = Utils.findRequiredViewAsType(source, R.id.vp_product_info_pop_pager, "field 'vp_product_pager'", ViewPager.class);
    target.ll_product_total = Utils.findRequiredViewAsType(source, R.id.ll_product_info_pop_total, "field 'll_product_total'", LinearLayout.class);
    target.tv_product_total_num_tag = Utils.findRequiredViewAsType(source, R.id.tv_product_info_pop_total_num_tag,"field 'tv_product_total_num_tag'", TextView.class);
    target.tv_product_total_num = Utils.findRequiredViewAsType(source, R.id.tv_product_info_pop_total_num,"field 'tv_product_total_num'", TextView.class);
    target.tv_product_total_money_tag = Utils.findRequiredViewAsType(source, R.id.tv_product_info_pop_total_money_tag,"field 'tv_product_total_money_tag'", TextView.class);
    target.tv_product_total_money = Utils.findRequiredViewAsType(source, R.id.tv_product_info_pop_total_money,"field 'tv_product_total_money'", TextView.class);
    target.ll_product_play = Utils.findRequiredViewAsType(source, R.id.ll_product_info_pop_play, "field 'll_product_play'", LinearLayout.class);

    // The confirm text view is the trigger for addShopCart(), so it follows the find-then-cast
    // pattern used for clickable views.
    confirmView = Utils.findRequiredView(source, R.id.tv_product_info_pop_confirm,"field 'tv_pop_confirm' and method 'addShopCart'");
    target.tv_pop_confirm = Utils.castView(confirmView, R.id.tv_product_info_pop_confirm, "field 'tv_pop_confirm'", TextView.class);
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.addShopCart();
      }
    });

    target.tv_product_see_details = Utils.findRequiredViewAsType(source, R.id.tv_product_info_pop_see_details, "field 'tv_product_see_details'", TextView.class);
    target.tv_product_add_shop_cart = Utils.findRequiredViewAsType(source, R.id.tv_product_info_pop_add_shop_cart, "field 'tv_product_add_shop_cart'", TextView.class);
    target.rv_color_list_pic = Utils.findRequiredViewAsType(source, R.id.rv_product_info_color_list_pic, "field 'rv_color_list_pic'", RecyclerView.class);
    target.rv_color_item_pic = Utils.findRequiredViewAsType(source, R.id.rv_product_info_color_item_pic, "field 'rv_color_item_pic'", RecyclerView.class);
    target.ll_color_item_dot = Utils.findRequiredViewAsType(source, R.id.ll_product_info_color_item_dot, "field 'll_color_item_dot'", LinearLayout.class);
    target.iv_product_info_dot = Utils.findRequiredViewAsType(source, R.id.iv_product_info_dot, "field 'iv_product_info_dot'", ImageView.class);
    // top_view is stored without a cast because its field is a plain View.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    // A second route to closePop(), besides the transparent top strip.
    backView = Utils.findRequiredView(source, R.id.back_btn, "field 'back_btn' and method 'closePop'");
    target.back_btn = Utils.castView(backView, R.id.back_btn, "field 'back_btn'", ImageButton.class);
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.closePop();
      }
    });

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // The shop cart button forwards to shopCart(). It is the last of the six views whose listener
    // is removed in unbind().
    shopCartView = Utils.findRequiredView(source, R.id.shop_cart_btn, "field 'shop_cart_btn' and method 'shopCart'");
    target.shop_cart_btn = Utils.castView(shopCartView, R.id.shop_cart_btn, "field 'shop_cart_btn'", ImageButton.class);
    shopCartView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.shopCart();
      }
    });

    target.rl_total_money = Utils.findRequiredViewAsType(source, R.id.rl_product_info_pop_total_money, "field 'rl_total_money'", RelativeLayout.class);
  }

  /**
   * Copies target to a local and nulls the field first, so a second call finds null and throws. It
   * then clears every field the constructor set on the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductInfoPopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_blank_area = null;
    target.view_trans_top = null;
    target.rl_product_info_pop = null;
    target.ll_product_info_pop_info = null;
    target.iv_product_pic = null;
    target.tv_product_name = null;
    target.tv_product_sale_price = null;
    target.tv_product_real_price = null;
    target.ll_product_promotion = null;
    target.tv_product_promotion = null;
    target.tv_product_label = null;
    target.tv_product_stock = null;
    target.tv_product_type = null;
    target.tl_product_tab = null;
    target.iv_product_tab_line = null;
    target.vp_product_pager = null;
    target.ll_product_total = null;
    target.tv_product_total_num_tag = null;
    target.tv_product_total_num = null;
    target.tv_product_total_money_tag = null;
    target.tv_product_total_money = null;
    target.ll_product_play = null;
    target.tv_pop_confirm = null;
    target.tv_product_see_details = null;
    target.tv_product_add_shop_cart = null;
    target.rv_color_list_pic = null;
    target.rv_color_item_pic = null;
    target.ll_color_item_dot = null;
    target.iv_product_info_dot = null;
    target.top_view = null;
    target.back_btn = null;
    target.title_tv = null;
    target.shop_cart_btn = null;
    target.rl_total_money = null;

    // Listeners are removed through the views held here, since target's fields are already null.
    // This drops the anonymous listeners, which capture the fragment.
    topTransView.setOnClickListener(null);
    topTransView = null;
    infoPopView.setOnClickListener(null);
    infoPopView = null;
    picView.setOnClickListener(null);
    picView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
    shopCartView.setOnClickListener(null);
    shopCartView = null;
  }
}
