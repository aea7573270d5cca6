/*
 * Connects CodeFailActivity to its inflated layout. The constructor looks up each required view by
 * id, stores it in the activity's field and routes the back button to back(). unbind undoes all of
 * this. A lookup throws if a view is missing or has the wrong type, so layout ids and field types
 * must stay in step with the activity.
 */
package com.torritor.glorder.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class CodeFailActivity_ViewBinding implements Unbinder {
  private CodeFailActivity target;

  /**
   * Kept so unbind can detach the listener from the back button.
   */
  private View viewBack;

  @UiThread
  public CodeFailActivity_ViewBinding(final CodeFailActivity target, View source) {
    this.target = target;

    View view;
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_apply_code_title, "field 'rl_title'", RelativeLayout.class);
    target.tv_content_tag = Utils.findRequiredViewAsType(source, R.id.tv_content_tag, "field 'tv_content_tag'", TextView.class);
    target.tv_information_tag = Utils.findRequiredViewAsType(source, R.id.tv_information_tag, "field 'tv_information_tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply_code_title_back, "method 'back'");
    viewBack = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap
    // calls back() only once.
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
    CodeFailActivity target = this.target;
    // A second unbind call fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.rl_title = null;
    target.tv_content_tag = null;
    target.tv_information_tag = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
