/*
 * Connects AddressListActivity's annotated fields to the views in its layout. It also routes taps
 * on the new-address button and the back button to newAddress() and back() through debouncing
 * listeners. unbind() reverses all of this and may succeed only once per binding.
 */
package com.torritor.glorder.activity.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View newAddressView;

  private View backView;

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout lacks the id, so a missing view fails at bind time
    // rather than later.
    target.address_rv = Utils.findRequiredViewAsType(source, R.id.address_recyclerview, "field 'address_rv'", RecyclerView.class);
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // One lookup of new_address_tv serves both the field and the click target, and the view is
    // kept so unbind() can detach its listener.
    view = Utils.findRequiredView(source, R.id.new_address_tv, "field 'mNewAddressTv' and method 'newAddress'");
    target.mNewAddressTv = Utils.castView(view, R.id.new_address_tv, "field 'mNewAddressTv'", TextView.class);
    newAddressView = view;
    // The debouncing listener drops a tap that arrives right on the heels of another, so a double
    // tap does not open the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    // A second unbind() throws because target has already been cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address_rv = null;
    target.top_view = null;
    target.top_layout = null;
    target.mTitleTv = null;
    target.mNewAddressTv = null;

    // Removing the listeners stops the views from keeping the activity reachable through their
    // click handlers.
    newAddressView.setOnClickListener(null);
    newAddressView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
