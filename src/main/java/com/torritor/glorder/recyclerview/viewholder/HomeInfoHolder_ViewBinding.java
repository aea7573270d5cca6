/*
 * Fills the view fields of a HomeInfoHolder from a row layout and later releases them,
 * implementing ButterKnife's Unbinder. The constructor stores the holder, looks up each view by id
 * inside source and assigns it to the matching holder field. unbind then drops the holder
 * reference and nulls every one of those fields, so it must follow construction and may run only
 * once.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;
import com.torritor.glorder.view.ExpandTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeInfoHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding writes; it is non-null from construction until unbind, and
   * unbind uses null here to reject a second call.
   */
  private HomeInfoHolder target;

  @UiThread
  public HomeInfoHolder_ViewBinding(HomeInfoHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field in the message, if source has no view with
    // that id or the view is not of the given class. So a layout missing any of these ids cannot
    // be bound at all.
    target.tv_item_name = Utils.findRequiredViewAsType(source, R.id.tv_home_info_item_name, "field 'tv_item_name'", TextView.class);
    target.iv_item_top = Utils.findRequiredViewAsType(source, R.id.iv_home_info_item_top, "field 'iv_item_top'", ImageView.class);
    target.tv_item_time = Utils.findRequiredViewAsType(source, R.id.tv_home_info_item_time, "field 'tv_item_time'", TextView.class);
    target.ll_item_text = Utils.findRequiredViewAsType(source, R.id.ll_home_info_item_text, "field 'll_item_text'", LinearLayout.class);
    target.tv_item_text = Utils.findRequiredViewAsType(source, R.id.tv_home_info_item_text, "field 'tv_item_text'", ExpandTextView.class);
    target.ib_item_text_more = Utils
        .findRequiredViewAsType(source, R.id.ib_home_info_item_text_more, "field 'ib_item_text_more'", ImageButton.class);
    target.rv_item_pic = Utils.findRequiredViewAsType(source, R.id.rv_home_info_item_pic, "field 'rv_item_pic'", RecyclerView.class);
    // The same id, sdv_home_info_item_pic, is also what HomeInfoPicHolder binds.
    target.sdv_item_pic = Utils.findRequiredViewAsType(source, R.id.sdv_home_info_item_pic, "field 'sdv_item_pic'", SimpleDraweeView.class);
    // This lookup passes no class, so any View subtype under view_home_info_item is accepted
    // without a cast check.
    target.view_item = Utils.findRequiredView(source, R.id.view_home_info_item, "field 'view_item'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind fails at the check above.
    this.target = null;

    target.tv_item_name = null;
    target.iv_item_top = null;
    target.tv_item_time = null;
    target.ll_item_text = null;
    target.tv_item_text = null;
    target.ib_item_text_more = null;
    target.rv_item_pic = null;
    target.sdv_item_pic = null;
    target.view_item = null;
  }
}
