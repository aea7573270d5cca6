/*
 * Connects HomeActivity's view fields and two click handlers to the inflated layout, and undoes
 * that in unbind. The constructor looks up each view by resource id and stores it straight into
 * the activity's fields, then attaches debounced click listeners to the top bar and the back icon.
 * unbind nulls the same fields and detaches those listeners, and it may run only once per binding.
 */
package com.torritor.glorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;
import com.torritor.glorder.view.CustomViewPager;
import com.torritor.glorder.view.HackyViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private HomeActivity target;

  /**
   * Kept only so unbind can remove the click listener from the top bar view.
   */
  private View rlTopView;

  /**
   * Kept only so unbind can remove the click listener from the back icon, which has no field on
   * the activity.
   */
  private View ivBackView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has the
    // wrong type, so a layout change fails at bind time rather than as a null later.
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    target.right_frame_layout = Utils.findRequiredViewAsType(source, R.id.right_frame_layout, "field 'right_frame_layout'", FrameLayout.class);
    target.shop_cart_hint = Utils.findRequiredViewAsType(source, R.id.shop_cart_hint, "field 'shop_cart_hint'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    target.mHomeTv = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'mHomeTv'", TextView.class);
    target.mProductTv = Utils.findRequiredViewAsType(source, R.id.product_tv, "field 'mProductTv'", TextView.class);
    target.mShopCartTv = Utils.findRequiredViewAsType(source, R.id.shop_cart_tv, "field 'mShopCartTv'", TextView.class);
    target.tv_home_info = Utils.findRequiredViewAsType(source, R.id.tv_home_info, "field 'tv_home_info'", TextView.class);
    target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'mInfoTv'", TextView.class);
    target.tv_home_info_dot = Utils.findRequiredViewAsType(source, R.id.tv_home_info_dot, "field 'tv_home_info_dot'", TextView.class);
    target.tv_home_user_dot = Utils.findRequiredViewAsType(source, R.id.tv_home_user_dot, "field 'tv_home_user_dot'", TextView.class);
    target.viewpager_layout = Utils.findRequiredViewAsType(source, R.id.viewpager_layout, "field 'viewpager_layout'", RelativeLayout.class);
    target.pics_viewpager = Utils.findRequiredViewAsType(source, R.id.pics_viewpager, "field 'pics_viewpager'", HackyViewPager.class);
    target.rl_dots = Utils.findRequiredViewAsType(source, R.id.rl_dots, "field 'rl_dots'", RelativeLayout.class);
    target.dots_layout2 = Utils.findRequiredViewAsType(source, R.id.dots_layout2, "field 'dots_layout2'", LinearLayout.class);
    target.dot2 = Utils.findRequiredView(source, R.id.dot2, "field 'dot2'");
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.view_bar = Utils.findRequiredView(source, R.id.view_bar, "field 'view_bar'");
    View view;
    // rl_top is both a field and a click target, so it is fetched once as a plain View, cast for
    // the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rl_top' and method 'noUseClick'");
    target.rl_top = Utils.castView(view, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    rlTopView = view;
    // The debouncing listener ignores further taps until the main thread has handled the first, so
    // a quick double tap calls noUseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.noUseClick();
      }
    });
    // iv_back only triggers closePic; nothing is stored on the activity for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'closePic'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closePic();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second call fails here instead of acting on an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer_layout = null;
    target.right_frame_layout = null;
    target.shop_cart_hint = null;
    target.viewpager = null;
    target.mHomeTv = null;
    target.mProductTv = null;
    target.mShopCartTv = null;
    target.tv_home_info = null;
    target.mInfoTv = null;
    target.tv_home_info_dot = null;
    target.tv_home_user_dot = null;
    target.viewpager_layout = null;
    target.pics_viewpager = null;
    target.rl_dots = null;
    target.dots_layout2 = null;
    target.dot2 = null;
    target.recycler = null;
    target.view_bar = null;
    target.rl_top = null;

    // Detaching the listeners drops the views' references to the anonymous classes that hold the
    // activity.
    rlTopView.setOnClickListener(null);
    rlTopView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
