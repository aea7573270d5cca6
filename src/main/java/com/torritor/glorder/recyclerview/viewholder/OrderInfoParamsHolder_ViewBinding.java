/*
 * Binds and releases the three text fields of an OrderInfoParamsHolder. The constructor assigns
 * each from the same-named id in source and throws if one is missing or not a TextView. unbind
 * nulls them and may run only once.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class OrderInfoParamsHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the binding as already released.
   */
  private OrderInfoParamsHolder target;

  @UiThread
  public OrderInfoParamsHolder_ViewBinding(OrderInfoParamsHolder target, View source) {
    this.target = target;

    target.product_param_tv1 = Utils.findRequiredViewAsType(source, R.id.product_param_tv1, "field 'product_param_tv1'", TextView.class);
    target.product_param_tv2 = Utils.findRequiredViewAsType(source, R.id.product_param_tv2, "field 'product_param_tv2'", TextView.class);
    target.product_num_tv = Utils.findRequiredViewAsType(source, R.id.product_num_tv, "field 'product_num_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoParamsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any further unbind call throws at the check above.
    this.target = null;

    target.product_param_tv1 = null;
    target.product_param_tv2 = null;
    target.product_num_tv = null;
  }
}
