/*
 * Binds the forgot-password screen's views to fields on ForgotPasswordActivity, wires two click
 * handlers, and later releases both. The constructor looks up each view by id inside the given
 * source view and casts it to the field's type. It attaches debounced listeners that call the
 * activity's back and forgotPwd methods. The two clickable views are also kept in this binding so
 * that unbind can detach their listeners. unbind clears every field the constructor set and may
 * run only once per binding.
 */
package com.torritor.glorder.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private ForgotPasswordActivity target;

  /**
   * Kept only so that unbind can remove the listener from the back button.
   */
  private View backView;

  private View forgotPwdView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    // findRequiredView throws if the id is not found under source, and the description string
    // names both the field and the method in that error. The same view then serves as the field
    // value and as the click source.
    view = Utils.findRequiredView(source, R.id.btn_forgot_pwd_title_back, "field 'btn_title_back' and method 'back'");
    target.btn_title_back = Utils.castView(view, R.id.btn_forgot_pwd_title_back, "field 'btn_title_back'", ImageButton.class);
    backView = view;
    // After a click, DebouncingOnClickListener ignores further taps until it re-enables itself on
    // the main thread, so a quick double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_forgot_pwd_title, "field 'tv_title'", TextView.class);
    target.tv_company_name_tag = Utils.findRequiredViewAsType(source, R.id.tv_forgot_pwd_company_name_tag, "field 'tv_company_name_tag'", TextView.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_forgot_pwd_company_name, "field 'et_company_name'", EditText.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_forgot_pwd_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_duty_paragraph_tag = Utils.findRequiredViewAsType(source, R.id.tv_forgot_pwd_duty_paragraph_tag, "field 'tv_duty_paragraph_tag'", TextView.class);
    target.et_duty_paragraph = Utils.findRequiredViewAsType(source, R.id.et_forgot_pwd_duty_paragraph, "field 'et_duty_paragraph'", EditText.class);
    target.tv_duty_paragraph = Utils.findRequiredViewAsType(source, R.id.tv_forgot_pwd_duty_paragraph, "field 'tv_duty_paragraph'", TextView.class);
    target.tv_e_mail_tag = Utils.findRequiredViewAsType(source, R.id.tv_forgot_pwd_e_mail_tag, "field 'tv_e_mail_tag'", TextView.class);
    target.et_e_mail = Utils.findRequiredViewAsType(source, R.id.et_forgot_pwd_e_mail, "field 'et_e_mail'", EditText.class);
    target.tv_e_mail = Utils.findRequiredViewAsType(source, R.id.tv_forgot_pwd_e_mail, "field 'tv_e_mail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forgot_pwd, "field 'tv_forgot_pwd' and method 'forgotPwd'");
    target.tv_forgot_pwd = Utils.castView(view, R.id.tv_forgot_pwd, "field 'tv_forgot_pwd'", TextView.class);
    forgotPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgotPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled first, so a second unbind fails at once with
    // IllegalStateException instead of clearing again.
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_layout = null;
    target.btn_title_back = null;
    target.tv_title = null;
    target.tv_company_name_tag = null;
    target.et_company_name = null;
    target.tv_company_name = null;
    target.tv_duty_paragraph_tag = null;
    target.et_duty_paragraph = null;
    target.tv_duty_paragraph = null;
    target.tv_e_mail_tag = null;
    target.et_e_mail = null;
    target.tv_e_mail = null;
    target.tv_forgot_pwd = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    forgotPwdView.setOnClickListener(null);
    forgotPwdView = null;
  }
}
