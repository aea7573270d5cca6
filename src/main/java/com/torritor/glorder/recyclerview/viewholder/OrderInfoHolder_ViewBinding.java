/*
 * Binds and releases the seven view fields of an OrderInfoHolder. The constructor looks up each id
 * in source and assigns the view to the field of the same name. A missing id or a view of another
 * class makes it throw. unbind nulls all seven fields and may run only once.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class OrderInfoHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null here to reject a second call.
   */
  private OrderInfoHolder target;

  @UiThread
  public OrderInfoHolder_ViewBinding(OrderInfoHolder target, View source) {
    this.target = target;

    // Ids and field names match exactly here, so renaming a field alone does not change which view
    // it gets.
    target.product_pic_iv = Utils.findRequiredViewAsType(source, R.id.product_pic_iv, "field 'product_pic_iv'", ImageView.class);
    target.product_name_tv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'product_name_tv'", TextView.class);
    target.product_no_tv = Utils.findRequiredViewAsType(source, R.id.product_no_tv, "field 'product_no_tv'", TextView.class);
    target.product_price_tv = Utils.findRequiredViewAsType(source, R.id.product_price_tv, "field 'product_price_tv'", TextView.class);
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
    target.param_layout = Utils.findRequiredViewAsType(source, R.id.param_layout, "field 'param_layout'", LinearLayout.class);
    // The nested parameter list is bound as a plain view; its adapter has to be attached
    // elsewhere.
    target.params_recyclerview = Utils.findRequiredViewAsType(source, R.id.params_recyclerview, "field 'params_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into the exception above.
    this.target = null;

    target.product_pic_iv = null;
    target.product_name_tv = null;
    target.product_no_tv = null;
    target.product_price_tv = null;
    target.num_tv = null;
    target.param_layout = null;
    target.params_recyclerview = null;
  }
}
