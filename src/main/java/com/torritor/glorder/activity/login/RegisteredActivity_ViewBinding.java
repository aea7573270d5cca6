/*
 * Binds the registration screen's views into a RegisteredActivity and routes their events. The
 * constructor sets eight fields and adds a text watcher on the number field that feeds
 * usernameChanged. It adds debounced click listeners for the code, back, OK, country and two
 * password-visibility views. Every listened view is kept so unbind can remove exactly those
 * listeners after clearing the fields. unbind may run only once.
 */
package com.torritor.glorder.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class RegisteredActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. unbind nulls it, so a second unbind is detected.
     */
    private RegisteredActivity target;

    /**
     * Only views that carry a listener are stored here. Field-only views such as code_et need no
     * teardown entry.
     */
    private View codeTvView;
    private View usernameEtView;
    private TextWatcher usernameEtTextWatcher;
    private View backBtnView;
    private View okBtnView;
    private View countryLayoutView;
    private View pwdDisplayIvView;
    private View pwdAgainDisplayIvView;

    @UiThread
    public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
        this.target = target;

        View view;
        // country_tv is bound as a field only, because its clicks are caught by country_layout.
        target.country_tv = Utils.findRequiredViewAsType(source, R.id.country_tv, "field 'country_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.code_tv, "field 'code_tv' and method 'codeClick'");
        target.code_tv = Utils.castView(view, R.id.code_tv, "field 'code_tv'", TextView.class);
        codeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.codeClick();
            }
        });
        // The view is looked up once because it fills username_et and also carries the watcher.
        view = Utils.findRequiredView(source, R.id.username_et, "field 'username_et' and method 'usernameChanged'");
        target.username_et = Utils.castView(view, R.id.username_et, "field 'username_et'", EditText.class);
        usernameEtView = view;
        usernameEtTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Forwards the start, before and count values that usernameChanged needs to place the
            // cursor. The before- and after-change callbacks are empty.
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                target.usernameChanged(sequence, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(usernameEtTextWatcher);
        target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
        target.password_et = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'password_et'", EditText.class);
        target.check_password_et = Utils.findRequiredViewAsType(source, R.id.check_password_et, "field 'check_password_et'", EditText.class);
        target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
        target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
        // back_btn, OK_btn and country_layout are bound for clicks only, so no activity fields are
        // set for them.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.OK_btn, "method 'submit'");
        okBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        view = Utils.findRequiredView(source, R.id.country_layout, "method 'selectCountry'");
        countryLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectCountry();
            }
        });
        // Both password icons call showPwd. castParam casts the clicked view to ImageView and
        // fails with the named method and parameter if it is another type.
        view = Utils.findRequiredView(source, R.id.pwd_display_iv, "method 'showPwd'");
        pwdDisplayIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showPwd(Utils.castParam(view, "doClick", 0, "showPwd", 0, ImageView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.pwd_again_display_iv, "method 'showPwd'");
        pwdAgainDisplayIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showPwd(Utils.castParam(view, "doClick", 0, "showPwd", 0, ImageView.class));
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisteredActivity target = this.target;
        // A null target means unbind already ran, so the second call throws before touching
        // anything.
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

        // Each listener is removed before its view reference is dropped, so the views no longer
        // reach the activity through the anonymous listeners.
        codeTvView.setOnClickListener(null);
        codeTvView = null;
        ((TextView) usernameEtView).removeTextChangedListener(usernameEtTextWatcher);
        usernameEtTextWatcher = null;
        usernameEtView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        okBtnView.setOnClickListener(null);
        okBtnView = null;
        countryLayoutView.setOnClickListener(null);
        countryLayoutView = null;
        pwdDisplayIvView.setOnClickListener(null);
        pwdDisplayIvView = null;
        pwdAgainDisplayIvView.setOnClickListener(null);
        pwdAgainDisplayIvView = null;
    }
}
