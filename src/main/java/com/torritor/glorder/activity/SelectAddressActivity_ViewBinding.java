/*
 * Binds SelectAddressActivity's ten view fields, the title bar parts and the four level lists, to
 * the views with matching ids, and releases them in unbind. No click listeners are attached, so
 * unbind only has to null the fields.
 */
package com.torritor.glorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; null afterwards marks the binding as
   * spent.
   */
  private SelectAddressActivity target;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is absent from the layout or the view is not
    // of the expected class, so a mismatch fails when the activity binds instead of later in use.
    target.rl_select_address = Utils.findRequiredViewAsType(source, R.id.rl_select_address, "field 'rl_select_address'", RelativeLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_select_address_title, "field 'rl_title'", RelativeLayout.class);
    target.tv_title_left = Utils.findRequiredViewAsType(source, R.id.tv_select_address_title_left, "field 'tv_title_left'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_select_address_title, "field 'tv_title'", TextView.class);
    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_select_address_title_right, "field 'tv_title_right'", TextView.class);
    target.ll_select_address = Utils.findRequiredViewAsType(source, R.id.ll_select_address, "field 'll_select_address'", LinearLayout.class);
    target.rv_select_country = Utils.findRequiredViewAsType(source, R.id.rv_select_country, "field 'rv_select_country'", RecyclerView.class);
    target.rv_select_province = Utils.findRequiredViewAsType(source, R.id.rv_select_province, "field 'rv_select_province'", RecyclerView.class);
    target.rv_select_area = Utils.findRequiredViewAsType(source, R.id.rv_select_area, "field 'rv_select_area'", RecyclerView.class);
    target.rv_select_city = Utils.findRequiredViewAsType(source, R.id.rv_select_city, "field 'rv_select_city'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressActivity target = this.target;
    // A second unbind throws rather than acting on a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views so they are not reached
    // through it after unbinding.
    target.rl_select_address = null;
    target.rl_title = null;
    target.tv_title_left = null;
    target.tv_title = null;
    target.tv_title_right = null;
    target.ll_select_address = null;
    target.rv_select_country = null;
    target.rv_select_province = null;
    target.rv_select_area = null;
    target.rv_select_city = null;
  }
}
