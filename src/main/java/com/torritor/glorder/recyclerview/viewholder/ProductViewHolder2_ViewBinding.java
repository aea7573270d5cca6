/*
 * Binds all twenty-one view fields of a ProductViewHolder2 to the views with matching ids under a
 * source view. unbind later sets every one of them back to null. The constructor stores the holder
 * as target, and unbind uses that reference both to reach the fields and as the sign that the
 * binding is still live. The lookups follow the holder's field order, and no lookup depends on
 * another.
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

public class ProductViewHolder2_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null means the bindings were already cleared.
   */
  private ProductViewHolder2 target;

  /**
   * Marked for the UI thread because it reads views out of the hierarchy under source.
   */
  @UiThread
  public ProductViewHolder2_ViewBinding(ProductViewHolder2 target, View source) {
    this.target = target;

    // Each call looks up the id under source and checks that the view is present and of the given
    // class. Otherwise it throws an IllegalStateException naming the quoted field, so a layout
    // lacking any one of these ids fails the whole bind.
    target.product_view_ll = Utils.findRequiredViewAsType(source, R.id.product_view_ll, "field 'product_view_ll'", LinearLayout.class);
    target.product_name_tv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'product_name_tv'", TextView.class);
    target.promotion_ll = Utils.findRequiredViewAsType(source, R.id.promotion_ll, "field 'promotion_ll'", LinearLayout.class);
    target.promotion_tv = Utils.findRequiredViewAsType(source, R.id.promotion_tv, "field 'promotion_tv'", TextView.class);
    target.new_tv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'new_tv'", TextView.class);
    target.product_pic_rl = Utils.findRequiredViewAsType(source, R.id.product_pic_rl, "field 'product_pic_rl'", RelativeLayout.class);
    target.product_pic_sdv = Utils.findRequiredViewAsType(source, R.id.product_pic_sdv, "field 'product_pic_sdv'", SimpleDraweeView.class);
    target.product_collect_iv = Utils.findRequiredViewAsType(source, R.id.product_collect_iv, "field 'product_collect_iv'", ImageView.class);
    target.product_no_tv = Utils.findRequiredViewAsType(source, R.id.product_no_tv, "field 'product_no_tv'", TextView.class);
    target.product_origin_price_tv = Utils.findRequiredViewAsType(source, R.id.product_origin_price_tv, "field 'product_origin_price_tv'", TextView.class);
    target.product_price_tv = Utils.findRequiredViewAsType(source, R.id.product_price_tv, "field 'product_price_tv'", TextView.class);
    target.product_stock_ll = Utils.findRequiredViewAsType(source, R.id.product_stock_ll, "field 'product_stock_ll'", LinearLayout.class);
    target.product_stock_tag_tv = Utils.findRequiredViewAsType(source, R.id.product_stock_tag_tv, "field 'product_stock_tag_tv'", TextView.class);
    target.product_stock_num_tv = Utils.findRequiredViewAsType(source, R.id.product_stock_num_tv, "field 'product_stock_num_tv'", TextView.class);
    // The quoted name follows the Java field, not the id. Field product_storage is read from
    // product_stock_name_num_tv, so renaming either side means editing this line.
    target.product_storage = Utils.findRequiredViewAsType(source, R.id.product_stock_name_num_tv, "field 'product_storage'", TextView.class);
    target.product_mu_tag_tv = Utils.findRequiredViewAsType(source, R.id.product_mu_tag_tv, "field 'product_mu_tag_tv'", TextView.class);
    target.product_mu_tv = Utils.findRequiredViewAsType(source, R.id.product_mu_tv, "field 'product_mu_tv'", TextView.class);
    target.product_rrp_tag_tv = Utils.findRequiredViewAsType(source, R.id.product_rrp_tag_tv, "field 'product_rrp_tag_tv'", TextView.class);
    target.product_rrp_tv = Utils.findRequiredViewAsType(source, R.id.product_rrp_tv, "field 'product_rrp_tv'", TextView.class);
    target.iv_hor_line = Utils.findRequiredViewAsType(source, R.id.iv_grid_pruduct_hor_line, "field 'iv_hor_line'", ImageView.class);
    target.iv_ver_line = Utils.findRequiredViewAsType(source, R.id.iv_grid_pruduct_ver_line, "field 'iv_ver_line'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductViewHolder2 target = this.target;
    // Calling unbind twice throws here, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views so they can be collected. This
    // list must match the constructor's list field for field.
    target.product_view_ll = null;
    target.product_name_tv = null;
    target.promotion_ll = null;
    target.promotion_tv = null;
    target.new_tv = null;
    target.product_pic_rl = null;
    target.product_pic_sdv = null;
    target.product_collect_iv = null;
    target.product_no_tv = null;
    target.product_origin_price_tv = null;
    target.product_price_tv = null;
    target.product_stock_ll = null;
    target.product_stock_tag_tv = null;
    target.product_stock_num_tv = null;
    target.product_storage = null;
    target.product_mu_tag_tv = null;
    target.product_mu_tv = null;
    target.product_rrp_tag_tv = null;
    target.product_rrp_tv = null;
    target.iv_hor_line = null;
    target.iv_ver_line = null;
  }
}
