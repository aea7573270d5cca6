/*
 * Looks up the two size text views of a ShopCartBoxColorItemHolder inside its row view and stores
 * them, then clears both in unbind. The holder stays the target until that single unbind call.
 */
package com.torritor.glorder.recyclerview.viewholder.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class ShopCartBoxColorItemHolder_ViewBinding implements Unbinder {
    private ShopCartBoxColorItemHolder target;

    @UiThread
    public ShopCartBoxColorItemHolder_ViewBinding(ShopCartBoxColorItemHolder target, View source) {
        this.target = target;

        target.tv_box_size_num = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_box_size_num, "field 'tv_box_size_num'", TextView.class);
        target.tv_box_size_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_box_size_name, "field 'tv_box_size_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCartBoxColorItemHolder target = this.target;
        // A second unbind finds no target and throws, since the first call nulled it before
        // clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_box_size_num = null;
        target.tv_box_size_name = null;
    }
}
