/*
 * Connects a ProductInfoPopBoxHolder to its item view. The constructor finds each view by id under
 * the source view and stores it in the matching public field, and unbind later sets all of those
 * fields back to null. The two calls must come in that order, and each binder allows only one
 * unbind.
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

public class ProductInfoPopBoxHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binder owns; null once unbind has run.
   */
  private ProductInfoPopBoxHolder target;

  @UiThread
  public ProductInfoPopBoxHolder_ViewBinding(ProductInfoPopBoxHolder target, View source) {
    this.target = target;

    target.rl_product_info_pop_box = Utils.findRequiredViewAsType(source, R.id.rl_product_info_pop_box, "field 'rl_product_info_pop_box'", RelativeLayout.class);
    target.iv_box_status = Utils.findRequiredViewAsType(source, R.id.iv_product_info_pop_box_status, "field 'iv_box_status'", ImageView.class);
    target.tv_box_num = Utils.findRequiredViewAsType(source, R.id.tv_product_info_pop_box_num, "field 'tv_box_num'", TextView.class);
    target.tv_box_name = Utils.findRequiredViewAsType(source, R.id.tv_product_info_pop_box_name, "field 'tv_box_name'", TextView.class);
    target.tv_box_stock = Utils.findRequiredViewAsType(source, R.id.tv_product_info_pop_box_stock, "field 'tv_box_stock'", TextView.class);
    target.tv_box_ditto = Utils.findRequiredViewAsType(source, R.id.tv_product_info_pop_box_ditto, "field 'tv_box_ditto'", TextView.class);
    target.ll_box_select_num = Utils.findRequiredViewAsType(source, R.id.ll_product_info_pop_box_select_num, "field 'll_box_select_num'", LinearLayout.class);
    target.iv_box_select_sub = Utils.findRequiredViewAsType(source, R.id.iv_product_info_pop_box_select_sub, "field 'iv_box_select_sub'", ImageView.class);
    target.tv_box_select_num = Utils.findRequiredViewAsType(source, R.id.tv_product_info_pop_box_select_num, "field 'tv_box_select_num'", TextView.class);
    // The add button is found by the id named for size rows, so the box layout must carry a view
    // with that id as well.
    target.iv_box_select_add = Utils.findRequiredViewAsType(source, R.id.iv_product_info_pop_size_select_add, "field 'iv_box_select_add'", ImageView.class);
    target.iv_box_line = Utils.findRequiredViewAsType(source, R.id.iv_product_info_pop_box_line, "field 'iv_box_line'", ImageView.class);
    target.rv_box_color = Utils.findRequiredViewAsType(source, R.id.rv_product_info_pop_box_color, "field 'rv_box_color'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInfoPopBoxHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields are cleared, so a repeated call hits the exception above
    // instead of clearing again. Clearing drops the holder's references to the row views.
    this.target = null;

    target.rl_product_info_pop_box = null;
    target.iv_box_status = null;
    target.tv_box_num = null;
    target.tv_box_name = null;
    target.tv_box_stock = null;
    target.tv_box_ditto = null;
    target.ll_box_select_num = null;
    target.iv_box_select_sub = null;
    target.tv_box_select_num = null;
    target.iv_box_select_add = null;
    target.iv_box_line = null;
    target.rv_box_color = null;
  }
}
