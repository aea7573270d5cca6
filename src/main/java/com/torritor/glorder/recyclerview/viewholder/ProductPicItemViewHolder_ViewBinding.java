/*
 * Binds and later clears the one picture view of a ProductPicItemViewHolder. The constructor's
 * required lookup throws IllegalStateException if the layout lacks that id or the view found is
 * not a SimpleDraweeView.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ProductPicItemViewHolder_ViewBinding implements Unbinder {
  private ProductPicItemViewHolder target;

  @UiThread
  public ProductPicItemViewHolder_ViewBinding(ProductPicItemViewHolder target, View source) {
    this.target = target;

    target.sdv_item_pic = Utils.findRequiredViewAsType(source, R.id.sdv_product_info_item_pic, "field 'sdv_item_pic'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductPicItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws at the check above, because the first call nulls target.
    this.target = null;

    target.sdv_item_pic = null;
  }
}
