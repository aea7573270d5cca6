/*
 * Binds the one name field of a SelectAddressHolder from a source view, and clears it again in
 * unbind.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class SelectAddressHolder_ViewBinding implements Unbinder {
  private SelectAddressHolder target;

  @UiThread
  public SelectAddressHolder_ViewBinding(SelectAddressHolder target, View source) {
    this.target = target;

    // tv_name is read from tv_select_address_name; a missing id or a view that is not a TextView
    // throws, naming the field.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_select_address_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressHolder target = this.target;
    // A second unbind throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
