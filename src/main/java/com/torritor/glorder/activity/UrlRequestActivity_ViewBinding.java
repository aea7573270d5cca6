/*
 * Binds UrlRequestActivity's views and click handlers to the inflated layout, and undoes that
 * binding on unbind. The constructor looks up each required view by id, writes it into the
 * activity's fields and attaches debounced click listeners that call the matching activity method.
 * The clickable views are also kept here, so unbind can detach their listeners and clear every
 * field the constructor set.
 */
package com.torritor.glorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class UrlRequestActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks this to reject a second call.
   */
  private UrlRequestActivity target;

  private View viewClear;

  private View viewBack;

  private View viewCjg;

  private View viewPreUpdate;

  private View viewRelease;

  private View viewChange;

  @UiThread
  public UrlRequestActivity_ViewBinding(final UrlRequestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variant throw an exception naming the field or method when
    // the id is missing from the layout, so the layout must keep every one of these ids.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // delete_tv is both the tv_clear field and the trigger for clearData, so a single lookup feeds
    // both bindings.
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'tv_clear' and method 'clearData'");
    target.tv_clear = Utils.castView(view, R.id.delete_tv, "field 'tv_clear'", TextView.class);
    viewClear = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap does not run
    // the method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearData();
      }
    });
    target.tv_url = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tv_url'", TextView.class);
    target.et_url = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'et_url'", EditText.class);
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cjg, "method 'cjgUrl'");
    viewCjg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cjgUrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pre_update, "method 'preUpdateUrl'");
    viewPreUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.preUpdateUrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'tv_release'");
    viewRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'changeUrl'");
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeUrl();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UrlRequestActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tv_clear = null;
    target.tv_url = null;
    target.et_url = null;
    target.top_view = null;
    target.top_layout = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer point back at it.
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCjg.setOnClickListener(null);
    viewCjg = null;
    viewPreUpdate.setOnClickListener(null);
    viewPreUpdate = null;
    viewRelease.setOnClickListener(null);
    viewRelease = null;
    viewChange.setOnClickListener(null);
    viewChange = null;
  }
}
