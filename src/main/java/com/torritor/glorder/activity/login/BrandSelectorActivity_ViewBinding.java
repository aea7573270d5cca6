/*
 * Binds BrandSelectorActivity's three view fields and its back icon for Butter Knife. The
 * constructor looks up the views by id and connects the icon to the activity's back method through
 * a debouncing click listener. unbind undoes both, and it works only once: a second call finds
 * target null and throws IllegalStateException.
 */
package com.torritor.glorder.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class BrandSelectorActivity_ViewBinding implements Unbinder {
    private BrandSelectorActivity target;

    private View backView;

    @UiThread
    public BrandSelectorActivity_ViewBinding(BrandSelectorActivity target, View source) {
        this.target = target;

        // The required lookups throw if the id is missing from source, and the field name is given
        // for the error message.
        target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
        target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
        target.rv_brand_selector = Utils.findRequiredViewAsType(source, R.id.rv_brand_selector, "field 'rv_brand_selector'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_brand_selector_back, "method 'back'");
        backView = view;
        // The debouncing listener ignores further clicks until its reset is posted to the main
        // thread, so a fast double tap starts only one styles fetch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandSelectorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so that a second unbind fails the null check above.
        this.target = null;

        target.top_layout = null;
        target.top_view = null;
        target.rv_brand_selector = null;

        // Removing the listener drops the view's reference to the activity, which the anonymous
        // listener holds.
        backView.setOnClickListener(null);
        backView = null;
    }
}
