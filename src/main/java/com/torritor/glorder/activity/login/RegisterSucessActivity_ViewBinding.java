/*
 * Binds the registration-success screen's views into a RegisterSucessActivity. Every view is
 * required, and tv_back_login also gets a debounced click listener that calls backToLogin. That is
 * the only listener, so it is the only view kept for unbind. unbind nulls the seven fields,
 * removes the listener, and refuses a second call.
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

public class RegisterSucessActivity_ViewBinding implements Unbinder {
    private RegisterSucessActivity target;

    /**
     * Only tv_back_login gets a listener, so it is the single view stored for unbind.
     */
    private View backLoginView;

    @UiThread
    public RegisterSucessActivity_ViewBinding(final RegisterSucessActivity target, View view) {
        this.target = target;

        target.top_view = Utils.findRequiredView(view, R.id.top_view, "field 'top_view'");
        target.rl_title = Utils.findRequiredViewAsType(view, R.id.rl_apply_code_title, "field 'rl_title'", RelativeLayout.class);
        target.tv_apply_code_title = Utils.findRequiredViewAsType(view, R.id.tv_apply_code_title, "field 'tv_apply_code_title'", TextView.class);
        target.tv_content_to_email_tag = Utils.findRequiredViewAsType(view, R.id.tv_content_to_email_tag, "field 'tv_content_to_email_tag'", TextView.class);
        // The view is looked up once because it both fills tv_back_login and receives the
        // debounced click that calls backToLogin.
        View view1 = Utils.findRequiredView(view, R.id.tv_back_login, "field 'tv_back_login' and method 'backToLogin'");
        target.tv_back_login = Utils.castView(view1, R.id.tv_back_login, "field 'tv_back_login'", TextView.class);
        backLoginView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backToLogin();
            }
        });
        target.tv_content_tag = Utils.findRequiredViewAsType(view, R.id.tv_content_tag, "field 'tv_content_tag'", TextView.class);
        target.tv_content_information_tag = Utils.findRequiredViewAsType(view, R.id.tv_content_information_tag, "field 'tv_content_information_tag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterSucessActivity target = this.target;
        // target doubles as the bound flag: unbind nulls it, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_view = null;
        target.rl_title = null;
        target.tv_apply_code_title = null;
        target.tv_content_to_email_tag = null;
        target.tv_back_login = null;
        target.tv_content_tag = null;
        target.tv_content_information_tag = null;

        // Removing the listener drops the view's reference to the anonymous listener that captures
        // the activity.
        backLoginView.setOnClickListener(null);
        backLoginView = null;
    }
}
