/*
 * Fills and clears the view fields of a ProductInfoPopColorHolder. The constructor finds each view
 * by id under the source view and stores it, and unbind sets every field back to null. One binder
 * serves one holder and allows a single unbind after construction.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class ProductInfoPopColorHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binder owns; unbind sets it to null.
   */
  private ProductInfoPopColorHolder target;

  @UiThread
  public ProductInfoPopColorHolder_ViewBinding(ProductInfoPopColorHolder target, View source) {
    this.target = target;

    target.rl_color = Utils.findRequiredViewAsType(source, R.id.rl_product_info_pop_color, "field 'rl_color'", RelativeLayout.class);
    target.tv_color_name = Utils.findRequiredViewAsType(source, R.id.tv_product_info_pop_color_name, "field 'tv_color_name'", TextView.class);
    target.tv_color_ditto = Utils.findRequiredViewAsType(source, R.id.tv_product_info_pop_color_ditto, "field 'tv_color_ditto'", TextView.class);
    target.ll_color_select_num = Utils.findRequiredViewAsType(source, R.id.ll_product_info_pop_color_select_num, "field 'll_color_select_num'", LinearLayout.class);
    target.iv_color_select_sub = Utils.findRequiredViewAsType(source, R.id.iv_product_info_pop_color_select_sub, "field 'iv_color_select_sub'", ImageView.class);
    target.tv_color_select_num = Utils.findRequiredViewAsType(source, R.id.tv_product_info_pop_color_select_num, "field 'tv_color_select_num'", TextView.class);
    target.iv_color_select_add = Utils.findRequiredViewAsType(source, R.id.iv_product_info_pop_color_select_add, "field 'iv_color_select_add'", ImageView.class);
    target.iv_color_line = Utils.findRequiredViewAsType(source, R.id.iv_product_info_pop_color_line, "field 'iv_color_line'", ImageView.class);
    target.rv_size_list = Utils.findRequiredViewAsType(source, R.id.rv_product_info_pop_size_list, "field 'rv_size_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInfoPopColorHolder target = this.target;
    // A second unbind throws here because the first one nulled target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing drops the holder's references to the row views, so reading any of these fields
    // after unbind gives null.
    target.rl_color = null;
    target.tv_color_name = null;
    target.tv_color_ditto = null;
    target.ll_color_select_num = null;
    target.iv_color_select_sub = null;
    target.tv_color_select_num = null;
    target.iv_color_select_add = null;
    target.iv_color_line = null;
    target.rv_size_list = null;
  }
}
