/*
 * Sets InsertCodeDotHolder.iv_dot from source's iv_insert_code_dot child on construction and
 * clears it in unbind. Construction throws if that view is missing or not an ImageView.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class InsertCodeDotHolder_ViewBinding implements Unbinder {
  private InsertCodeDotHolder target;

  @UiThread
  public InsertCodeDotHolder_ViewBinding(InsertCodeDotHolder target, View source) {
    this.target = target;

    target.iv_dot = Utils.findRequiredViewAsType(source, R.id.iv_insert_code_dot, "field 'iv_dot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsertCodeDotHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw at the check above.
    this.target = null;

    target.iv_dot = null;
  }
}
