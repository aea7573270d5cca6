/*
 * Wires LogoShowActivity's five view fields and its back button to the inflated layout. The
 * constructor looks each view up by id and throws if one is missing or of the wrong type, and the
 * back button gets a debounced listener that calls back(). unbind nulls the fields, removes that
 * listener, and throws if called a second time.
 */
package com.torritor.glorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class LogoShowActivity_ViewBinding implements Unbinder {
  private LogoShowActivity target;

  /**
   * Held only so unbind can detach the back button's listener.
   */
  private View backButtonView;

  @UiThread
  public LogoShowActivity_ViewBinding(LogoShowActivity target, View source) {
    this.target = target;

    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_logo_web_title, "field 'tv_title'", TextView.class);
    target.wv_logo_web = Utils.findRequiredViewAsType(source, R.id.wv_logo_web, "field 'wv_logo_web'", WebView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_about_us_content, "field 'tv_content'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_logo_web_title_back, "method 'back'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.top_layout = null;
    target.tv_title = null;
    target.wv_logo_web = null;
    target.tv_content = null;

    // Removing the listener drops the view's reference to the anonymous class that holds the
    // activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
