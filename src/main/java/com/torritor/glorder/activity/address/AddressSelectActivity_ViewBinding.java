/*
 * Connects AddressSelectActivity's annotated fields to views in its layout. It routes taps on the
 * management text and the back button to administration() and back() through debouncing listeners.
 * unbind() clears the fields, detaches both listeners and throws if it is called a second time.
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

public class AddressSelectActivity_ViewBinding implements Unbinder {
  private AddressSelectActivity target;

  private View administrationView;

  private View backView;

  @UiThread
  public AddressSelectActivity_ViewBinding(final AddressSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks that id, so a mismatch shows up when the
    // screen binds.
    target.address_recyclerview = Utils.findRequiredViewAsType(source, R.id.address_recyclerview, "field 'address_recyclerview'", RecyclerView.class);
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // The management text is both a bound field and a click target, so it is looked up once and
    // kept for unbind().
    view = Utils.findRequiredView(source, R.id.administration_tv, "field 'administration_tv' and method 'administration'");
    target.administration_tv = Utils.castView(view, R.id.administration_tv, "field 'administration_tv'", TextView.class);
    administrationView = view;
    // Debouncing ignores a quick second tap, which would otherwise start the management screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.administration();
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
    AddressSelectActivity target = this.target;
    // Clearing target first makes any later unbind() call fail here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address_recyclerview = null;
    target.top_view = null;
    target.top_layout = null;
    target.title_tv = null;
    target.administration_tv = null;

    // Detaching the listeners releases the activity from views that may outlive it.
    administrationView.setOnClickListener(null);
    administrationView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
