/*
 * Binds ShopCartActivity's frame_layout and top_view fields from the inflated layout and routes
 * back-button clicks through a debouncing listener to back(); unbind clears those fields and
 * detaches the listener.
 */
package com.torritor.glorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class ShopCartActivity_ViewBinding implements Unbinder {
    private ShopCartActivity target;

    /**
     * Held only so unbind can remove the back button's listener, since the activity has no field
     * for that view.
     */
    private View backView;

    @UiThread
    public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
        this.target = target;

        target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
        target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
        View view;
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCartActivity target = this.target;
        // Throws when called a second time, after target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frame_layout = null;
        target.top_view = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
