/*
 * Connects ShopSelectActivity's views and handlers when constructed, and undoes that in unbind.
 * The constructor finds the required views by id and assigns the three fields. It adds a
 * TextWatcher that forwards each afterTextChanged to shopCodeChanged, and sets debounced click
 * listeners that call logoutClick and checkCamera. The code view, the watcher and both buttons are
 * kept as fields so unbind can detach exactly what was attached.
 */
package com.torritor.glorder.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;
import com.torritor.glorder.view.RefreshLayout;

public class ShopSelectActivity_ViewBinding implements Unbinder {
  private ShopSelectActivity target;

  /**
   * Kept together with the watcher so unbind removes the same watcher instance from the same view.
   */
  private View shopCodeView;
  private TextWatcher shopCodeWatcher;
  private View logoutButton, scanButton;

  @UiThread
  public ShopSelectActivity_ViewBinding(ShopSelectActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.shop_code_et, "field 'shop_code_et' and method 'shopCodeChanged'");
    target.shop_code_et = Utils.castView(view, R.id.shop_code_et, "field 'shop_code_et'", EditText.class);
    shopCodeView = view;
    shopCodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.shopCodeChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(shopCodeWatcher);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.logout_btn, "method 'logoutClick'");
    logoutButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_btn, "method 'checkCamera'");
    scanButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkCamera();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSelectActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shop_code_et = null;
    target.recycler_view = null;
    target.refresh_layout = null;

    ((TextView) shopCodeView).removeTextChangedListener(shopCodeWatcher);
    shopCodeWatcher = null;
    shopCodeView = null;
    // Clearing the listeners stops the buttons from calling back into the released activity.
    logoutButton.setOnClickListener(null);
    logoutButton = null;
    scanButton.setOnClickListener(null);
    scanButton = null;
  }
}
