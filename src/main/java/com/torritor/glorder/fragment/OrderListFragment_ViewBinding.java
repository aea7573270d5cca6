/*
 * Connects the six views of OrderListFragment's layout to the fragment's fields by id when it is
 * constructed, and sets each of them back to null in unbind. Every lookup is required, so a
 * missing view or one of another type fails with an error that names the field.
 */
package com.torritor.glorder.fragment;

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
import com.torritor.glorder.view.RefreshLayout;

/**
 * The fragment keeps one instance of this class for each inflated view, and the views stay bound
 * until unbind.
 */
public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.no_order_iv = Utils.findRequiredViewAsType(source, R.id.no_order_iv, "field 'no_order_iv'", ImageView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ll_no_order = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'll_no_order'", LinearLayout.class);
    target.tv_no_any_orders_tag = Utils.findRequiredViewAsType(source, R.id.tv_no_any_orders_tag, "field 'tv_no_any_orders_tag'", TextView.class);
    target.tv_shop_now_tag = Utils.findRequiredViewAsType(source, R.id.tv_shop_now_tag, "field 'tv_shop_now_tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, request callbacks that arrive later must check for null, as
    // OrderListFragment's onSuccess does for refresh_layout.
    target.no_order_iv = null;
    target.refresh_layout = null;
    target.recycler_view = null;
    target.ll_no_order = null;
    target.tv_no_any_orders_tag = null;
    target.tv_shop_now_tag = null;
  }
}
