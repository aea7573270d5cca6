/*
 * Binds and releases the five view fields of an OrderMsgListHolder. The constructor finds each id
 * under source and assigns the view. It throws if an id is absent or the view has the wrong class.
 * unbind nulls all five fields and must be called exactly once.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class OrderMsgListHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind checks it for null to refuse a second
   * release.
   */
  private OrderMsgListHolder target;

  @UiThread
  public OrderMsgListHolder_ViewBinding(OrderMsgListHolder target, View source) {
    this.target = target;

    // Each lookup reports the field name when it fails, which ties an error back to the holder
    // field rather than to the id.
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_order_msg_item, "field 'll_item'", LinearLayout.class);
    target.tv_item_order_num = Utils
        .findRequiredViewAsType(source, R.id.tv_order_msg_item_order_num, "field 'tv_item_order_num'", TextView.class);
    target.tv_item_dot = Utils.findRequiredViewAsType(source, R.id.tv_order_msg_item_dot, "field 'tv_item_dot'", TextView.class);
    target.tv_item_state = Utils.findRequiredViewAsType(source, R.id.tv_order_msg_item_state, "field 'tv_item_state'", TextView.class);
    target.tv_item_time = Utils.findRequiredViewAsType(source, R.id.tv_order_msg_item_time, "field 'tv_item_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMsgListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw instead of clearing twice.
    this.target = null;

    target.ll_item = null;
    target.tv_item_order_num = null;
    target.tv_item_dot = null;
    target.tv_item_state = null;
    target.tv_item_time = null;
  }
}
