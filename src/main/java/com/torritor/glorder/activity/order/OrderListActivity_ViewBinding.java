/*
 * Binds OrderListActivity's tab layout, pager, top bar views and title by id into its fields, and
 * routes back_btn clicks to back() through a debouncing listener. unbind nulls those fields,
 * removes the listener and throws if called twice.
 */
package com.torritor.glorder.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value shows that the bindings have already been released.
   */
  private OrderListActivity target;

  private View backView;

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.tab_order_layout = Utils.findRequiredViewAsType(source, R.id.tab_order_layout, "field 'tab_order_layout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // back_btn only gets a click handler; it is not stored in a field.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Nulls the fields and then the listener, so the view no longer holds the captured activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_order_layout = null;
    target.viewpager = null;
    target.top_view = null;
    target.top_layout = null;
    target.mTitleTv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
