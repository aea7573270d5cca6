/*
 * Assigns SplashActivity's tv_guide_text and view fields from the inflated layout, throwing if
 * either id is missing or tv_guide_text is not a TextView; unbind nulls both fields and may run
 * only once.
 */
package com.torritor.glorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.tv_guide_text = Utils.findRequiredViewAsType(source, R.id.tv_guide_text, "field 'tv_guide_text'", TextView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // target is null after the first unbind, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_guide_text = null;
        target.view = null;
    }
}
