/*
 * Binds the single RecyclerView of the colour/fit fragment into its rv_pop_param field and nulls
 * it again in unbind(). A second unbind() throws because target is already null.
 */
package com.torritor.glorder.fragment.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class ProductInfoPopParamFragment_ViewBinding implements Unbinder {
  private ProductInfoPopParamFragment target;

  /**
   * The lookup is required: if the layout lacks the id or the view is not a RecyclerView, it
   * throws instead of leaving the field null.
   */
  @UiThread
  public ProductInfoPopParamFragment_ViewBinding(ProductInfoPopParamFragment target,
      View source) {
    this.target = target;

    target.rv_pop_param = Utils.findRequiredViewAsType(source, R.id.rv_product_info_pop_param, "field 'rv_pop_param'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInfoPopParamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_pop_param = null;
  }
}
