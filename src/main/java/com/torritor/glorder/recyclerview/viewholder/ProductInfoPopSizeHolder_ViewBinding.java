/*
 * Fills the view fields of a ProductInfoPopSizeHolder from its item view and clears them again.
 * The constructor looks up each view by id and assigns it, and unbind nulls every field. Unbind
 * must follow construction and may run only once per binder.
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

public class ProductInfoPopSizeHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binder owns; null after unbind.
   */
  private ProductInfoPopSizeHolder target;

  @UiThread
  public ProductInfoPopSizeHolder_ViewBinding(ProductInfoPopSizeHolder target, View source) {
    this.target = target;

    target.rl_product_info_pop_size = Utils.findRequiredViewAsType(source, R.id.rl_product_info_pop_size, "field 'rl_product_info_pop_size'", RelativeLayout.class);
    target.tv_size_name = Utils.findRequiredViewAsType(source, R.id.tv_product_info_pop_size_name, "field 'tv_size_name'", TextView.class);
    target.tv_size_stock = Utils.findRequiredViewAsType(source, R.id.tv_product_info_pop_size_stock, "field 'tv_size_stock'", TextView.class);
    target.tv_size_ditto = Utils.findRequiredViewAsType(source, R.id.tv_product_info_pop_size_ditto, "field 'tv_size_ditto'", TextView.class);
    target.ll_size_select_num = Utils.findRequiredViewAsType(source, R.id.ll_product_info_pop_size_select_num, "field 'll_size_select_num'", LinearLayout.class);
    target.iv_size_select_sub = Utils.findRequiredViewAsType(source, R.id.iv_product_info_pop_size_select_sub, "field 'iv_size_select_sub'", ImageView.class);
    target.tv_size_select_num = Utils.findRequiredViewAsType(source, R.id.tv_product_info_pop_size_select_num, "field 'tv_size_select_num'", TextView.class);
    // The box row binder looks up this same id for its add button, so both row layouts use it.
    target.iv_size_select_add = Utils.findRequiredViewAsType(source, R.id.iv_product_info_pop_size_select_add, "field 'iv_size_select_add'", ImageView.class);
    target.iv_size_line = Utils.findRequiredViewAsType(source, R.id.iv_product_info_pop_size_line, "field 'iv_size_line'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInfoPopSizeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above rather than clear
    // the fields twice.
    this.target = null;

    target.rl_product_info_pop_size = null;
    target.tv_size_name = null;
    target.tv_size_stock = null;
    target.tv_size_ditto = null;
    target.ll_size_select_num = null;
    target.iv_size_select_sub = null;
    target.tv_size_select_num = null;
    target.iv_size_select_add = null;
    target.iv_size_line = null;
  }
}
