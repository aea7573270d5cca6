/*
 * Fills the three view fields of a ProductPicListViewHolder from a source view at construction,
 * and clears them again in unbind. It keeps the holder as target between those two calls.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ProductPicListViewHolder_ViewBinding implements Unbinder {
  private ProductPicListViewHolder target;

  @UiThread
  public ProductPicListViewHolder_ViewBinding(ProductPicListViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the id under source and checks the view's class, throwing an
    // IllegalStateException that names the quoted field if the view is absent or of the wrong
    // class, so the layout must contain all three ids.
    target.rl_product_pic_list = Utils.findRequiredViewAsType(source, R.id.rl_product_pic_list, "field 'rl_product_pic_list'", RelativeLayout.class);
    target.sdv_item_pic = Utils.findRequiredViewAsType(source, R.id.sdv_product_info_item_pic, "field 'sdv_item_pic'", SimpleDraweeView.class);
    target.tv_item_color_name = Utils.findRequiredViewAsType(source, R.id.tv_product_info_item_color_name, "field 'tv_item_color_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductPicListViewHolder target = this.target;
    // A second unbind throws here instead of doing nothing, because the first call left target
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_product_pic_list = null;
    target.sdv_item_pic = null;
    target.tv_item_color_name = null;
  }
}
