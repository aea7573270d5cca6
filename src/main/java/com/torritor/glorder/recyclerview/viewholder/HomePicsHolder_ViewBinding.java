/*
 * Sets HomePicsHolder.iv_pic from the source view's iv_item_home_pic child on construction and
 * nulls it again in unbind.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class HomePicsHolder_ViewBinding implements Unbinder {
  private HomePicsHolder target;

  @UiThread
  public HomePicsHolder_ViewBinding(HomePicsHolder target, View source) {
    this.target = target;

    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_item_home_pic, "field 'iv_pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePicsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so any later call to unbind hits the check above and
    // throws.
    this.target = null;

    target.iv_pic = null;
  }
}
