/*
 * Connects a ProductListHolder to its item view. The constructor finds each view by id under the
 * source view and stores it in the matching field, and unbind sets all of them back to null.
 * Unbind must follow construction and is allowed once per binder.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ProductListHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; null after unbind.
   */
  private ProductListHolder target;

  @UiThread
  public ProductListHolder_ViewBinding(ProductListHolder target, View source) {
    this.target = target;

    target.product_layout = Utils.findRequiredViewAsType(source, R.id.product_layout, "field 'product_layout'", RelativeLayout.class);
    // The view is cast to Fresco's SimpleDraweeView, so the view at product_pic_iv must be that
    // class or a subclass of it.
    target.product_pic_iv = Utils.findRequiredViewAsType(source, R.id.product_pic_iv, "field 'product_pic_iv'", SimpleDraweeView.class);
    target.product_name_tv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'product_name_tv'", TextView.class);
    target.product_no_tv = Utils.findRequiredViewAsType(source, R.id.product_no_tv, "field 'product_no_tv'", TextView.class);
    target.promotion_tv = Utils.findRequiredViewAsType(source, R.id.promotion_tv, "field 'promotion_tv'", TextView.class);
    target.new_tv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'new_tv'", TextView.class);
    // The id ordered_tv is bound in this holder but not in ProductListHolder2, so only this
    // holder's layout needs to define it.
    target.ordered_tv = Utils.findRequiredViewAsType(source, R.id.ordered_tv, "field 'ordered_tv'", TextView.class);
    target.product_price_tv = Utils.findRequiredViewAsType(source, R.id.product_price_tv, "field 'product_price_tv'", TextView.class);
    target.product_origin_price_tv = Utils.findRequiredViewAsType(source, R.id.product_origin_price_tv, "field 'product_origin_price_tv'", TextView.class);
    target.product_storage = Utils.findRequiredViewAsType(source, R.id.product_storage, "field 'product_storage'", TextView.class);
    target.collect_iv = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'collect_iv'", ImageView.class);
    target.mu_tag_tv = Utils.findRequiredViewAsType(source, R.id.mu_tag_tv, "field 'mu_tag_tv'", TextView.class);
    target.mu_tv = Utils.findRequiredViewAsType(source, R.id.mu_tv, "field 'mu_tv'", TextView.class);
    target.rrp_tag_tv = Utils.findRequiredViewAsType(source, R.id.rrp_tag_tv, "field 'rrp_tag_tv'", TextView.class);
    target.rrp_tv = Utils.findRequiredViewAsType(source, R.id.rrp_tv, "field 'rrp_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.product_layout = null;
    target.product_pic_iv = null;
    target.product_name_tv = null;
    target.product_no_tv = null;
    target.promotion_tv = null;
    target.new_tv = null;
    target.ordered_tv = null;
    target.product_price_tv = null;
    target.product_origin_price_tv = null;
    target.product_storage = null;
    target.collect_iv = null;
    target.mu_tag_tv = null;
    target.mu_tv = null;
    target.rrp_tag_tv = null;
    target.rrp_tv = null;
  }
}
