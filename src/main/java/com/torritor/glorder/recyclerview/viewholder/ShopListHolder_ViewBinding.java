/*
 * Assigns a ShopListHolder's image, delete icon and name text from views found by id in the row,
 * then clears all three in unbind. The binding remembers the holder between the two calls and
 * accepts only one unbind.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class ShopListHolder_ViewBinding implements Unbinder {
    private ShopListHolder target;

    @UiThread
    public ShopListHolder_ViewBinding(ShopListHolder target, View source) {
        this.target = target;

        target.shop_iv = Utils.findRequiredViewAsType(source, R.id.shop_iv, "field 'shop_iv'", ImageView.class);
        target.delete_iv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'delete_iv'", ImageView.class);
        target.shop_name_tv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shop_name_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopListHolder target = this.target;
        // The target is nulled on the first unbind, so a second call throws instead of repeating
        // the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shop_iv = null;
        target.delete_iv = null;
        target.shop_name_tv = null;
    }
}
