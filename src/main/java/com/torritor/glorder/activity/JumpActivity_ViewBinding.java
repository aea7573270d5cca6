/*
 * Binds JumpActivity's single background layout field to the view with that id and clears it on
 * unbind; a second unbind throws because the target is already null.
 */
package com.torritor.glorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class JumpActivity_ViewBinding implements Unbinder {
  private JumpActivity target;

  @UiThread
  public JumpActivity_ViewBinding(JumpActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this view.
    target.ll_jump_bg = Utils.findRequiredViewAsType(source, R.id.ll_jump_bg, "field 'll_jump_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JumpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_jump_bg = null;
  }
}
