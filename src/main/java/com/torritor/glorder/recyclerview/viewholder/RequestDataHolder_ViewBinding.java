/*
 * Fills the nine text view fields of a RequestDataHolder from a source view when constructed, and
 * releases them in unbind. It holds the holder as target in between.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class RequestDataHolder_ViewBinding implements Unbinder {
  private RequestDataHolder target;

  @UiThread
  public RequestDataHolder_ViewBinding(RequestDataHolder target, View source) {
    this.target = target;

    // Every id must be present under source and be a TextView; otherwise the lookup throws an
    // IllegalStateException that names the quoted field.
    target.tv_url = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tv_url'", TextView.class);
    target.tv_params = Utils.findRequiredViewAsType(source, R.id.tv_params, "field 'tv_params'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
    target.tv_response = Utils.findRequiredViewAsType(source, R.id.tv_response, "field 'tv_response'", TextView.class);
    target.tv_no_show = Utils.findRequiredViewAsType(source, R.id.tv_no_show, "field 'tv_no_show'", TextView.class);
    target.tv_show_params = Utils.findRequiredViewAsType(source, R.id.tv_show_params, "field 'tv_show_params'", TextView.class);
    target.tv_no_show_params = Utils.findRequiredViewAsType(source, R.id.tv_no_show_params, "field 'tv_no_show_params'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestDataHolder target = this.target;
    // target doubles as the bound flag: after one unbind it is null, and a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so adding a field to the holder means
    // adding a line in both places.
    target.tv_url = null;
    target.tv_params = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_show = null;
    target.tv_response = null;
    target.tv_no_show = null;
    target.tv_show_params = null;
    target.tv_no_show_params = null;
  }
}
