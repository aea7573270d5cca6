/*
 * ButterKnife Unbinder for a BrandSelectorHolder. The constructor assigns the two views found by
 * id in the source view, and unbind sets both back to null.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class BrandSelectorHolder_ViewBinding implements Unbinder {
    private BrandSelectorHolder target;

    @UiThread
    public BrandSelectorHolder_ViewBinding(BrandSelectorHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, so a bad layout
        // fails as soon as the row is bound.
        target.rl_item_brand_selector = Utils.findRequiredViewAsType(source, R.id.rl_item_brand_selector, "field 'rl_item_brand_selector'", RelativeLayout.class);
        target.iv_item_brand_selector = Utils.findRequiredViewAsType(source, R.id.iv_item_brand_selector, "field 'iv_item_brand_selector'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandSelectorHolder target = this.target;
        if (target == null) {
            // A second unbind throws, because target was already set to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rl_item_brand_selector = null;
        target.iv_item_brand_selector = null;
    }
}
