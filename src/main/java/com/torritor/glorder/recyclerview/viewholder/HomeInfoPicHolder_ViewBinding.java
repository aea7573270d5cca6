/*
 * Binds and releases the one image field of a HomeInfoPicHolder. The constructor looks up
 * sdv_home_info_item_pic in source and throws if it is absent or not a SimpleDraweeView.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeInfoPicHolder_ViewBinding implements Unbinder {
  private HomeInfoPicHolder target;

  @UiThread
  public HomeInfoPicHolder_ViewBinding(HomeInfoPicHolder target, View source) {
    this.target = target;

    target.sdv_item_pic = Utils.findRequiredViewAsType(source, R.id.sdv_home_info_item_pic, "field 'sdv_item_pic'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeInfoPicHolder target = this.target;
    // A second unbind finds target already null and throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdv_item_pic = null;
  }
}
