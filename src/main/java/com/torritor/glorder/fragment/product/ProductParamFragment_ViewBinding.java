/*
 * Binds the RecyclerView with id recyclerview into ProductParamFragment's field and nulls it in
 * unbind(). Calling unbind() twice throws IllegalStateException.
 */
package com.torritor.glorder.fragment.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class ProductParamFragment_ViewBinding implements Unbinder {
  private ProductParamFragment target;

  /**
   * The lookup is required, so a layout without this id throws here instead of failing later in
   * setData().
   */
  @UiThread
  public ProductParamFragment_ViewBinding(ProductParamFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductParamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
