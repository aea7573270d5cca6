/*
 * Connects the login screen's views to a LoginActivity. The constructor finds each required view
 * in the source hierarchy, stores it in the activity's field, and attaches the text and click
 * listeners that call back into the activity. Each view that gets a listener is also kept here, so
 * unbind can detach exactly those listeners. unbind must run after the constructor and only once.
 * It clears the activity's view fields and then detaches each listener.
 */
package com.torritor.glorder.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private LoginActivity target;

    /**
     * Only views that got a listener are stored, so unbind can remove exactly those listeners.
     * Views that are bound only as fields need no entry.
     */
    private View userEtView;
    private TextWatcher userEtTextWatcher;
    private View editDeleteIvView;
    private View pwdDisplayIvView;
    private View forgetPwdTvView;
    private View remeberAccountLayoutView;
    private View loginBtnView;
    private View registerBtnView;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up once because it both fills user_et and carries the text watcher.
        // findRequiredView fails with the quoted description if the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.user_et, "field 'user_et' and method 'userChanged'");
        target.user_et = Utils.castView(view, R.id.user_et, "field 'user_et'", EditText.class);
        userEtView = view;
        // Only afterTextChanged forwards: it hands userChanged the live Editable after every edit.
        // The other two callbacks are empty.
        userEtTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.userChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(userEtTextWatcher);
        target.pwd_et = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edit_delete_iv, "field 'edit_delete_iv' and method 'clearUserClick'");
        target.edit_delete_iv = Utils.castView(view, R.id.edit_delete_iv, "field 'edit_delete_iv'", ImageView.class);
        editDeleteIvView = view;
        // The debouncing listener suppresses rapid repeated clicks before it calls clearUserClick,
        // so a double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearUserClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.pwd_display_iv, "field 'pwd_display_iv' and method 'checkShowPwd'");
        target.pwd_display_iv = Utils.castView(view, R.id.pwd_display_iv, "field 'pwd_display_iv'", ImageView.class);
        pwdDisplayIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkShowPwd();
            }
        });
        target.remeber_account_iv = Utils.findRequiredViewAsType(source, R.id.remeber_account_iv, "field 'remeber_account_iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.forget_pwd_tv, "field 'forget_pwd_tv' and method 'forgetPwdClick'");
        target.forget_pwd_tv = Utils.castView(view, R.id.forget_pwd_tv, "field 'forget_pwd_tv'", TextView.class);
        forgetPwdTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forgetPwdClick();
            }
        });
        // These two views are bound as fields only and get no listener, so they have no stored
        // entry.
        target.mLoginContentLl = Utils.findRequiredViewAsType(source, R.id.login_content_ll, "field 'mLoginContentLl'", LinearLayout.class);
        target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
        // remeber_account_layout is bound for its click only, so no activity field is set for it.
        view = Utils.findRequiredView(source, R.id.remeber_account_layout, "method 'setAutoLogin'");
        remeberAccountLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setAutoLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_btn, "method 'submitClick'");
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.register_btn, "method 'registerClick'");
        registerBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.registerClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local first so it can be cleared before the rest of the
        // teardown. A second call then finds null and throws.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity fields are cleared first, so the activity keeps no references to the views
        // after unbinding.
        target.user_et = null;
        target.pwd_et = null;
        target.edit_delete_iv = null;
        target.pwd_display_iv = null;
        target.remeber_account_iv = null;
        target.forget_pwd_tv = null;
        target.mLoginContentLl = null;
        target.top_layout = null;

        ((TextView) userEtView).removeTextChangedListener(userEtTextWatcher);
        userEtTextWatcher = null;
        userEtView = null;
        // Each stored view drops its click listener before its reference is cleared. The anonymous
        // listeners capture target, so this stops the views from reaching the activity.
        editDeleteIvView.setOnClickListener(null);
        editDeleteIvView = null;
        pwdDisplayIvView.setOnClickListener(null);
        pwdDisplayIvView = null;
        forgetPwdTvView.setOnClickListener(null);
        forgetPwdTvView = null;
        remeberAccountLayoutView.setOnClickListener(null);
        remeberAccountLayoutView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        registerBtnView.setOnClickListener(null);
        registerBtnView = null;
    }
}
