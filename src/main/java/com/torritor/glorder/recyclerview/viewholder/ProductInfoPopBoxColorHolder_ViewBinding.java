/*
 * Binds and releases the three view fields of a ProductInfoPopBoxColorHolder. The constructor
 * looks up each id in source and throws if one is missing or of the wrong class. unbind nulls the
 * fields and may run only once.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class ProductInfoPopBoxColorHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null means unbind has already run.
   */
  private ProductInfoPopBoxColorHolder target;

  @UiThread
  public ProductInfoPopBoxColorHolder_ViewBinding(ProductInfoPopBoxColorHolder target,
      View source) {
    this.target = target;

    target.ll_box_color = Utils.findRequiredViewAsType(source, R.id.ll_product_info_pop_box_color, "field 'll_box_color'", LinearLayout.class);
    target.tv_box_color_name = Utils
        .findRequiredViewAsType(source, R.id.tv_product_info_pop_box_color_name, "field 'tv_box_color_name'", TextView.class);
    // The inner list is bound as a plain view, and any adapter for it is attached elsewhere.
    target.rv_box_color = Utils
        .findRequiredViewAsType(source, R.id.rv_product_info_pop_box_color, "field 'rv_box_color'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInfoPopBoxColorHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later unbind throws at the check above.
    this.target = null;

    target.ll_box_color = null;
    target.tv_box_color_name = null;
    target.rv_box_color = null;
  }
}
