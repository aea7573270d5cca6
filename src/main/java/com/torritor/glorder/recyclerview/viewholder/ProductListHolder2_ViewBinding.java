/*
 * Connects a ProductListHolder2 to an item view. The constructor looks up each view by id under
 * the source view and assigns it to the matching public field, and unbind sets every one of those
 * fields back to null. Binding must come before unbind, and each binder unbinds only once. Because
 * the holder is passed in already built, this binder is what fills fields that the holder's own
 * constructor leaves unset.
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

public class ProductListHolder2_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binder owns; set to null by unbind.
   */
  private ProductListHolder2 target;

  @UiThread
  public ProductListHolder2_ViewBinding(ProductListHolder2 target, View source) {
    this.target = target;

    target.product_layout = Utils.findRequiredViewAsType(source, R.id.product_layout, "field 'product_layout'", RelativeLayout.class);
    // The view is cast to Fresco's SimpleDraweeView to match the field type, so a plain ImageView
    // at this id fails the type check.
    target.product_pic_iv = Utils.findRequiredViewAsType(source, R.id.product_pic_iv, "field 'product_pic_iv'", SimpleDraweeView.class);
    target.product_name_tv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'product_name_tv'", TextView.class);
    target.product_no_tv = Utils.findRequiredViewAsType(source, R.id.product_no_tv, "field 'product_no_tv'", TextView.class);
    target.product_origin_price_tv = Utils.findRequiredViewAsType(source, R.id.product_origin_price_tv, "field 'product_origin_price_tv'", TextView.class);
    target.product_price_tv = Utils.findRequiredViewAsType(source, R.id.product_price_tv, "field 'product_price_tv'", TextView.class);
    target.promotion_tv = Utils.findRequiredViewAsType(source, R.id.promotion_tv, "field 'promotion_tv'", TextView.class);
    target.new_tv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'new_tv'", TextView.class);
    target.product_storage = Utils.findRequiredViewAsType(source, R.id.product_storage, "field 'product_storage'", TextView.class);
    // Uses the id product_collect_iv, not the collect_iv id that ProductListHolder's binder reads.
    target.product_collect_iv = Utils.findRequiredViewAsType(source, R.id.product_collect_iv, "field 'product_collect_iv'", ImageView.class);
    target.product_price_ll = Utils.findRequiredViewAsType(source, R.id.product_price_ll, "field 'product_price_ll'", LinearLayout.class);
    target.product_rrp_tag_tv = Utils.findRequiredViewAsType(source, R.id.product_rrp_tag_tv, "field 'product_rrp_tag_tv'", TextView.class);
    target.product_rrp_tv = Utils.findRequiredViewAsType(source, R.id.product_rrp_tv, "field 'product_rrp_tv'", TextView.class);
    target.product_wsp_tag_tv = Utils.findRequiredViewAsType(source, R.id.product_wsp_tag_tv, "field 'product_wsp_tag_tv'", TextView.class);
    target.product_wsp_tv = Utils.findRequiredViewAsType(source, R.id.product_wsp_tv, "field 'product_wsp_tv'", TextView.class);
    target.product_mu_tag_tv = Utils.findRequiredViewAsType(source, R.id.product_mu_tag_tv, "field 'product_mu_tag_tv'", TextView.class);
    target.product_mu_tv = Utils.findRequiredViewAsType(source, R.id.product_mu_tv, "field 'product_mu_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields are cleared, so a second unbind throws at the check
    // above.
    this.target = null;

    // Clearing drops the holder's references to the item views; any read of these fields after
    // unbind gives null.
    target.product_layout = null;
    target.product_pic_iv = null;
    target.product_name_tv = null;
    target.product_no_tv = null;
    target.product_origin_price_tv = null;
    target.product_price_tv = null;
    target.promotion_tv = null;
    target.new_tv = null;
    target.product_storage = null;
    target.product_collect_iv = null;
    target.product_price_ll = null;
    target.product_rrp_tag_tv = null;
    target.product_rrp_tv = null;
    target.product_wsp_tag_tv = null;
    target.product_wsp_tv = null;
    target.product_mu_tag_tv = null;
    target.product_mu_tv = null;
  }
}
