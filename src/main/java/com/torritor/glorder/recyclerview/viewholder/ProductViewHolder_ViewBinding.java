/*
 * Binds the nineteen view fields of a ProductViewHolder to views found by id under a source view,
 * and nulls them all when unbind is called. target links the two steps: it is set in the
 * constructor and cleared first thing in unbind, so a binding can be undone only once.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; non-null means the holder's fields still point at views.
   */
  private ProductViewHolder target;

  @UiThread
  public ProductViewHolder_ViewBinding(ProductViewHolder target, View source) {
    this.target = target;

    // A lookup throws an IllegalStateException naming the quoted field when its id is missing or
    // the view is not the given class. So every id below must exist in the bound layout, or no
    // field gets set.
    target.product_view_ll = Utils.findRequiredViewAsType(source, R.id.product_view_ll, "field 'product_view_ll'", LinearLayout.class);
    target.product_name_tv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'product_name_tv'", TextView.class);
    target.promotion_ll = Utils.findRequiredViewAsType(source, R.id.promotion_ll, "field 'promotion_ll'", LinearLayout.class);
    target.promotion_tv = Utils.findRequiredViewAsType(source, R.id.promotion_tv, "field 'promotion_tv'", TextView.class);
    target.new_tv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'new_tv'", TextView.class);
    target.ordered_tv = Utils.findRequiredViewAsType(source, R.id.ordered_tv, "field 'ordered_tv'", TextView.class);
    target.product_pic_sdv = Utils.findRequiredViewAsType(source, R.id.product_pic_sdv, "field 'product_pic_sdv'", SimpleDraweeView.class);
    target.product_no_tv = Utils.findRequiredViewAsType(source, R.id.product_no_tv, "field 'product_no_tv'", TextView.class);
    target.product_price_tv = Utils.findRequiredViewAsType(source, R.id.product_price_tv, "field 'product_price_tv'", TextView.class);
    target.product_origin_price_tv = Utils.findRequiredViewAsType(source, R.id.product_origin_price_tv, "field 'product_origin_price_tv'", TextView.class);
    target.product_stock_rl = Utils.findRequiredViewAsType(source, R.id.product_stock_rl, "field 'product_stock_rl'", RelativeLayout.class);
    target.product_stock_ll = Utils.findRequiredViewAsType(source, R.id.product_stock_ll, "field 'product_stock_ll'", LinearLayout.class);
    // The divider-line ids differ from the field names. Renaming either one requires updating this
    // line together with its quoted field name.
    target.iv_hor_line = Utils.findRequiredViewAsType(source, R.id.iv_grid_pruduct_hor_line, "field 'iv_hor_line'", ImageView.class);
    target.iv_ver_line = Utils.findRequiredViewAsType(source, R.id.iv_grid_pruduct_ver_line, "field 'iv_ver_line'", ImageView.class);
    // These five lookups are independent of the ones above, so their position in the sequence does
    // not change the result.
    target.collect_iv = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'collect_iv'", ImageView.class);
    target.mu_tag_tv = Utils.findRequiredViewAsType(source, R.id.mu_tag_tv, "field 'mu_tag_tv'", TextView.class);
    target.mu_tv = Utils.findRequiredViewAsType(source, R.id.mu_tv, "field 'mu_tv'", TextView.class);
    target.rrp_tag_tv = Utils.findRequiredViewAsType(source, R.id.rrp_tag_tv, "field 'rrp_tag_tv'", TextView.class);
    target.rrp_tv = Utils.findRequiredViewAsType(source, R.id.rrp_tv, "field 'rrp_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductViewHolder target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the holder's hold on the views. Adding a field to the holder
    // means adding it here and in the constructor.
    target.product_view_ll = null;
    target.product_name_tv = null;
    target.promotion_ll = null;
    target.promotion_tv = null;
    target.new_tv = null;
    target.ordered_tv = null;
    target.product_pic_sdv = null;
    target.product_no_tv = null;
    target.product_price_tv = null;
    target.product_origin_price_tv = null;
    target.product_stock_rl = null;
    target.product_stock_ll = null;
    target.iv_hor_line = null;
    target.iv_ver_line = null;
    target.collect_iv = null;
    target.mu_tag_tv = null;
    target.mu_tv = null;
    target.rrp_tag_tv = null;
    target.rrp_tv = null;
  }
}
