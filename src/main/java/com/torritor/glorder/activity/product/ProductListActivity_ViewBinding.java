/*
 * Binds the product list activity's right-side frame layout and drawer layout from the source view
 * into the activity's fields. Binding fails if either id is missing or holds another view type.
 * unbind clears both fields and the target, and may run only once.
 */
package com.torritor.glorder.activity.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class ProductListActivity_ViewBinding implements Unbinder {
    private ProductListActivity target;

    @UiThread
    public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
        this.target = target;

        target.right_frame_layout = Utils.findRequiredViewAsType(source, R.id.right_frame_layout,
                "field 'right_frame_layout'", FrameLayout.class);
        target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout,
                "field 'drawer_layout'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductListActivity target = this.target;
        // A second unbind finds target already null and throws here instead of touching the
        // activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.right_frame_layout = null;
        target.drawer_layout = null;
    }
}
