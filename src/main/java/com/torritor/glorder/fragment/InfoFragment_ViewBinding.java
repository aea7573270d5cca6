/*
 * Connects the five views of InfoFragment's layout to the fragment's fields by id when it is
 * constructed, and sets them back to null in unbind. Each lookup fails with an error naming the
 * field when the view is missing or of another type.
 */
package com.torritor.glorder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;
import com.torritor.glorder.view.RefreshLayout;

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  @UiThread
  public InfoFragment_ViewBinding(InfoFragment target, View source) {
    this.target = target;

    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.rfl_home_info = Utils.findRequiredViewAsType(source, R.id.rfl_home_info, "field 'rfl_home_info'", RefreshLayout.class);
    target.rv_home_info = Utils.findRequiredViewAsType(source, R.id.rv_home_info, "field 'rv_home_info'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code sees null views, which is why callers such as scrollToTop check
    // for null.
    target.top_layout = null;
    target.title_tv = null;
    target.top_view = null;
    target.rfl_home_info = null;
    target.rv_home_info = null;
  }
}
