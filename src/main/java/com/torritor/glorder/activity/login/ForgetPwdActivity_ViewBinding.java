/*
 * Wires ForgetPwdActivity to its layout. Each required view is looked up and stored in the
 * matching field. Debounced click listeners are attached for the captcha button, submit, back, the
 * country row and both eye icons, and a TextWatcher forwards the phone field's onTextChanged to
 * usernameChanged. Views carrying listeners are kept in fields so unbind can detach exactly those
 * listeners. unbind also nulls every activity field and may run only once. A lookup throws if an
 * id is missing or a view has the wrong type.
 */
package com.torritor.glorder.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View viewCode;

  private View viewUsername;

  /**
   * The same watcher instance is kept because removeTextChangedListener needs the exact object
   * that was added.
   */
  private TextWatcher usernameTextWatcher;

  private View viewOk;

  private View viewBack;

  private View viewCountry;

  private View viewPwdDisplay;

  private View viewPwdAgainDisplay;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.country_tv = Utils.findRequiredViewAsType(source, R.id.country_tv, "field 'country_tv'", TextView.class);
    // code_tv is both a field and a click target, so it is looked up once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'code_tv' and method 'selectCode'");
    target.code_tv = Utils.castView(view, R.id.code_tv, "field 'code_tv'", TextView.class);
    viewCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.username_et, "field 'username_et' and method 'usernameChanged'");
    target.username_et = Utils.castView(view, R.id.username_et, "field 'username_et'", EditText.class);
    viewUsername = view;
    // Only onTextChanged is forwarded, since usernameChanged needs the start and before counts it
    // supplies; the other two callbacks do nothing.
    usernameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.usernameChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(usernameTextWatcher);
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
    target.password_et = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'password_et'", EditText.class);
    target.check_password_et = Utils.findRequiredViewAsType(source, R.id.check_password_et, "field 'check_password_et'", EditText.class);
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.forget_pwd_tv = Utils.findRequiredViewAsType(source, R.id.forget_pwd_tv, "field 'forget_pwd_tv'", TextView.class);
    // The submit button is likewise both a field and the trigger for submitClick.
    view = Utils.findRequiredView(source, R.id.OK_btn, "field 'ok_btn' and method 'submitClick'");
    target.ok_btn = Utils.castView(view, R.id.OK_btn, "field 'ok_btn'", Button.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // The whole country row is the click target, not only the label inside it.
    view = Utils.findRequiredView(source, R.id.country_layout, "method 'selectCountry'");
    viewCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_display_iv, "method 'pwdDisplayClick'");
    viewPwdDisplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to ImageView for pwdDisplayClick, which then switches
        // on its id.
        target.pwdDisplayClick(Utils.castParam(v, "doClick", 0, "pwdDisplayClick", 0, ImageView.class));
      }
    });
    // The second eye icon goes to the same handler; only its id tells the two apart.
    view = Utils.findRequiredView(source, R.id.pwd_again_display_iv, "method 'pwdDisplayClick'");
    viewPwdAgainDisplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pwdDisplayClick(Utils.castParam(v, "doClick", 0, "pwdDisplayClick", 0, ImageView.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second call throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.country_tv = null;
    target.code_tv = null;
    target.username_et = null;
    target.code_et = null;
    target.password_et = null;
    target.check_password_et = null;
    target.top_view = null;
    target.top_layout = null;
    target.title_tv = null;
    target.forget_pwd_tv = null;
    target.ok_btn = null;

    viewCode.setOnClickListener(null);
    viewCode = null;
    ((TextView) viewUsername).removeTextChangedListener(usernameTextWatcher);
    usernameTextWatcher = null;
    viewUsername = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCountry.setOnClickListener(null);
    viewCountry = null;
    viewPwdDisplay.setOnClickListener(null);
    viewPwdDisplay = null;
    viewPwdAgainDisplay.setOnClickListener(null);
    viewPwdAgainDisplay = null;
  }
}
