/*
 * Binds OrderInfoActivity's views: the constructor looks up each id in source, checks its type and
 * stores it in the matching activity field. It wires delete_tv, copy_tv and back_btn to the
 * activity's delete(), copy() and back() through debouncing click listeners. unbind reverses the
 * constructor: it nulls every field and detaches the three listeners. A second call throws.
 */
package com.torritor.glorder.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private OrderInfoActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View deleteView;

  private View backView;
  private View copyView;

  /**
   * Must be called on the UI thread. A missing id or a wrong view type makes the lookup throw,
   * with a message naming the field or method.
   */
  @UiThread
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    target.order_code_tv = Utils.findRequiredViewAsType(source, R.id.order_code_tv, "field 'order_code_tv'", TextView.class);
    target.order_status_tv = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'order_status_tv'", TextView.class);
    target.order_date_tv = Utils.findRequiredViewAsType(source, R.id.order_date_tv, "field 'order_date_tv'", TextView.class);
    target.ll_addr_info = Utils.findRequiredViewAsType(source, R.id.ll_addr_info, "field 'll_addr_info'", LinearLayout.class);
    target.tv_addr_name = Utils.findRequiredViewAsType(source, R.id.tv_addr_name, "field 'tv_addr_name'", TextView.class);
    target.tv_addr_city = Utils.findRequiredViewAsType(source, R.id.tv_addr_city, "field 'tv_addr_city'", TextView.class);
    target.address_info_tv = Utils.findRequiredViewAsType(source, R.id.address_info_tv, "field 'address_info_tv'", TextView.class);
    target.comments_tv = Utils.findRequiredViewAsType(source, R.id.comments_tv, "field 'comments_tv'", TextView.class);
    target.order_recyclerview = Utils.findRequiredViewAsType(source, R.id.order_recyclerview, "field 'order_recyclerview'", RecyclerView.class);
    target.count_price_tv = Utils.findRequiredViewAsType(source, R.id.count_price_tv, "field 'count_price_tv'", TextView.class);
    target.count_box_tv = Utils.findRequiredViewAsType(source, R.id.count_box_tv, "field 'count_box_tv'", TextView.class);
    target.count_num_tv = Utils.findRequiredViewAsType(source, R.id.count_num_tv, "field 'count_num_tv'", TextView.class);
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // delete_tv is both a field and a click target, so it is looked up once and cast, rather than
    // found twice.
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'delete_tv' and method 'delete'");
    target.delete_tv = Utils.castView(view, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    deleteView = view;
    // The debouncing listener collapses rapid repeated taps into one delete() call, so the
    // confirmation dialog is not stacked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    target.order_num_tv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'order_num_tv'", TextView.class);
    target.order_statu_tv = Utils.findRequiredViewAsType(source, R.id.order_statu_tv, "field 'order_statu_tv'", TextView.class);
    target.order_time_tv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'order_time_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_tv, "field 'copy_tv' and method 'copy'");
    target.copy_tv = Utils.castView(view, R.id.copy_tv, "field 'copy_tv'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy();
      }
    });
    target.rl_shipping = Utils.findRequiredView(source, R.id.rl_shipping, "field 'rl_shipping'");
    target.tv_shipping_order = Utils.findRequiredViewAsType(source, R.id.tv_shipping_order, "field 'tv_shipping_order'", TextView.class);
    target.tv_shipping = Utils.findRequiredViewAsType(source, R.id.tv_shipping, "field 'tv_shipping'", TextView.class);
    // back_btn has no field; it is looked up only to attach the back() handler.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoActivity target = this.target;
    // Calling unbind twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_code_tv = null;
    target.order_status_tv = null;
    target.order_date_tv = null;
    target.ll_addr_info = null;
    target.tv_addr_name = null;
    target.tv_addr_city = null;
    target.address_info_tv = null;
    target.comments_tv = null;
    target.order_recyclerview = null;
    target.count_price_tv = null;
    target.count_box_tv = null;
    target.count_num_tv = null;
    target.top_view = null;
    target.top_layout = null;
    target.title_tv = null;
    target.delete_tv = null;
    target.order_num_tv = null;
    target.order_statu_tv = null;
    target.order_time_tv = null;
    target.copy_tv = null;
    target.rl_shipping = null;
    target.tv_shipping_order = null;
    target.tv_shipping = null;

    // The listeners capture target; removing them drops the views' last reference to the activity.
    deleteView.setOnClickListener(null);
    deleteView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
