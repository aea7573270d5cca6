/*
 * Looks up the two text views of a ProductInfoPopBoxColorItemHolder under its item view and stores
 * them in the holder's fields, then clears them again on unbind. Construction must come first, and
 * unbind may run only once for each binder.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class ProductInfoPopBoxColorItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binder fills. Unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private ProductInfoPopBoxColorItemHolder target;

  @UiThread
  public ProductInfoPopBoxColorItemHolder_ViewBinding(ProductInfoPopBoxColorItemHolder target,
      View source) {
    this.target = target;

    target.tv_box_size_num = Utils.findRequiredViewAsType(source, R.id.tv_product_info_pop_box_size_num, "field 'tv_box_size_num'", TextView.class);
    target.tv_box_size_name = Utils.findRequiredViewAsType(source, R.id.tv_product_info_pop_box_size_name, "field 'tv_box_size_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInfoPopBoxColorItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_box_size_num = null;
    target.tv_box_size_name = null;
  }
}
