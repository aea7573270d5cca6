/*
 * Binds and releases the nine view fields of an InfoProductSizeHolder. The constructor assigns
 * each field from the view with the matching id in source. A missing id or a view of another class
 * makes construction throw. unbind nulls every field and rejects a second call, so each binding is
 * released once.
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

public class InfoProductSizeHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on null to detect a binding already
   * released.
   */
  private InfoProductSizeHolder target;

  @UiThread
  public InfoProductSizeHolder_ViewBinding(InfoProductSizeHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in the message, when the id is absent from source or
    // the view cannot be cast to the requested class.
    target.tv_size_name = Utils.findRequiredViewAsType(source, R.id.tv_info_product_size_name, "field 'tv_size_name'", TextView.class);
    target.tv_size_stock = Utils.findRequiredViewAsType(source, R.id.tv_info_product_size_stock, "field 'tv_size_stock'", TextView.class);
    target.tv_size_ditto = Utils.findRequiredViewAsType(source, R.id.tv_info_product_size_ditto, "field 'tv_size_ditto'", TextView.class);
    // Binds the row container under the same name as its id, rl_info_product_size.
    target.rl_info_product_size = Utils.findRequiredViewAsType(source, R.id.rl_info_product_size, "field 'rl_info_product_size'", RelativeLayout.class);
    target.ll_size_select_num = Utils.findRequiredViewAsType(source, R.id.ll_info_product_size_select_num, "field 'll_size_select_num'", LinearLayout.class);
    target.tv_size_select_sub = Utils.findRequiredViewAsType(source, R.id.tv_info_product_size_select_sub, "field 'tv_size_select_sub'", TextView.class);
    target.tv_size_select_num = Utils.findRequiredViewAsType(source, R.id.tv_info_product_size_select_num, "field 'tv_size_select_num'", TextView.class);
    target.tv_size_select_add = Utils.findRequiredViewAsType(source, R.id.tv_info_product_size_select_add, "field 'tv_size_select_add'", TextView.class);
    target.iv_size_line = Utils.findRequiredViewAsType(source, R.id.iv_info_product_size_line, "field 'iv_size_line'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoProductSizeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.tv_size_name = null;
    target.tv_size_stock = null;
    target.tv_size_ditto = null;
    target.rl_info_product_size = null;
    target.ll_size_select_num = null;
    target.tv_size_select_sub = null;
    target.tv_size_select_num = null;
    target.tv_size_select_add = null;
    target.iv_size_line = null;
  }
}
