/*
 * Binds the code-login screen's views to GLOrderLoginActivity fields and connects four clickable
 * views to its loginScan, login, forgotPassword and applyCode methods; unbind undoes this. Each
 * lookup by id throws if the view is missing or has the wrong type. The clickable views are held
 * here so that unbind can remove their listeners. unbind clears the target's fields and throws if
 * it is called a second time.
 */
package com.torritor.glorder.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class GLOrderLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null state to detect a repeated call.
   */
  private GLOrderLoginActivity target;

  private View loginScanView;

  private View loginView;

  private View forgotPasswordView;

  private View applyCodeView;

  @UiThread
  public GLOrderLoginActivity_ViewBinding(final GLOrderLoginActivity target, View source) {
    this.target = target;

    View view;
    // The scan button is both a bound field and a click source, so a single lookup feeds both the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.login_scan_ib, "field 'mLoginScanIb' and method 'loginScan'");
    target.mLoginScanIb = Utils.castView(view, R.id.login_scan_ib, "field 'mLoginScanIb'", ImageButton.class);
    loginScanView = view;
    // Debounced: after a click, further taps are ignored until the listener re-enables itself on
    // the main thread, so a quick double tap starts only one scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginScan();
      }
    });
    target.shop_code_et = Utils.findRequiredViewAsType(source, R.id.shop_code_et, "field 'shop_code_et'", EditText.class);
    target.apply_code_tv = Utils.findRequiredViewAsType(source, R.id.apply_code_tv, "field 'apply_code_tv'", TextView.class);
    target.tv_login_title_tag = Utils.findRequiredViewAsType(source, R.id.tv_login_title_tag, "field 'tv_login_title_tag'", TextView.class);
    target.tv_login_pwd_tag = Utils.findRequiredViewAsType(source, R.id.tv_login_pwd_tag, "field 'tv_login_pwd_tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_pwd, "field 'tv_login_pwd' and method 'login'");
    target.tv_login_pwd = Utils.castView(view, R.id.tv_login_pwd, "field 'tv_login_pwd'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_forgot_pws_tag, "field 'tv_login_forgot_pws_tag' and method 'forgotPassword'");
    target.tv_login_forgot_pws_tag = Utils.castView(view, R.id.tv_login_forgot_pws_tag, "field 'tv_login_forgot_pws_tag'", TextView.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgotPassword();
      }
    });
    // ll_apply_code has a click handler but no field, so it is only looked up and is never cast or
    // stored on the target.
    view = Utils.findRequiredView(source, R.id.ll_apply_code, "method 'applyCode'");
    applyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the fields are cleared, so a second call throws instead of repeating
    // the work.
    GLOrderLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginScanIb = null;
    target.shop_code_et = null;
    target.apply_code_tv = null;
    target.tv_login_title_tag = null;
    target.tv_login_pwd_tag = null;
    target.tv_login_pwd = null;
    target.tv_version = null;
    target.tv_login_forgot_pws_tag = null;

    // Detaching the listeners drops the references to the activity held by the anonymous classes.
    loginScanView.setOnClickListener(null);
    loginScanView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    applyCodeView.setOnClickListener(null);
    applyCodeView = null;
  }
}
