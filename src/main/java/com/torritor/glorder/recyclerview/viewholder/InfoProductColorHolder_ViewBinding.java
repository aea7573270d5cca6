/*
 * Binds and releases the nine view fields of an InfoProductColorHolder. The constructor stores the
 * holder, then looks up each id inside source and assigns the view to its field. Any id that is
 * missing, or any view of the wrong class, makes the constructor throw. unbind nulls all nine
 * fields and must be called exactly once after a successful construction.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class InfoProductColorHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks a binding already released.
   */
  private InfoProductColorHolder target;

  @UiThread
  public InfoProductColorHolder_ViewBinding(InfoProductColorHolder target, View source) {
    this.target = target;

    // Every lookup passes the field name as the description, so a failing lookup reports which
    // field could not be bound.
    target.rl_color = Utils.findRequiredViewAsType(source, R.id.rl_info_product_color, "field 'rl_color'", RelativeLayout.class);
    target.tv_color_name = Utils.findRequiredViewAsType(source, R.id.tv_info_product_color_name, "field 'tv_color_name'", TextView.class);
    target.tv_color_ditto = Utils.findRequiredViewAsType(source, R.id.tv_info_product_color_ditto, "field 'tv_color_ditto'", TextView.class);
    target.ll_color_select_num = Utils
        .findRequiredViewAsType(source, R.id.ll_info_product_color_select_num, "field 'll_color_select_num'", LinearLayout.class);
    target.tv_color_select_sub = Utils
        .findRequiredViewAsType(source, R.id.tv_info_product_color_select_sub, "field 'tv_color_select_sub'", TextView.class);
    target.tv_color_select_num = Utils
        .findRequiredViewAsType(source, R.id.tv_info_product_color_select_num, "field 'tv_color_select_num'", TextView.class);
    target.tv_color_select_add = Utils
        .findRequiredViewAsType(source, R.id.tv_info_product_color_select_add, "field 'tv_color_select_add'", TextView.class);
    target.iv_color_line = Utils.findRequiredViewAsType(source, R.id.iv_info_product_color_line, "field 'iv_color_line'", ImageView.class);
    // The nested size list is bound like any other view; an adapter for it has to be attached
    // elsewhere.
    target.rv_size_list = Utils.findRequiredViewAsType(source, R.id.rv_info_product_size_list, "field 'rv_size_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoProductColorHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first turns any repeat call into the exception above instead of a
    // silent second clear.
    this.target = null;

    target.rl_color = null;
    target.tv_color_name = null;
    target.tv_color_ditto = null;
    target.ll_color_select_num = null;
    target.tv_color_select_sub = null;
    target.tv_color_select_num = null;
    target.tv_color_select_add = null;
    target.iv_color_line = null;
    target.rv_size_list = null;
  }
}
