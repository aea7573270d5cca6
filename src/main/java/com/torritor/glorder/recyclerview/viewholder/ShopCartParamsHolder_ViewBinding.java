/*
 * Fills the fourteen view fields of a ShopCartParamsHolder from an inflated parameter row and
 * clears them again on unbind. The constructor looks up each id inside the given source view,
 * casts it to the field's declared type and keeps the holder as its target. Unbind uses that
 * target once and then drops it, so construction must come first and unbind may run only once.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;
import com.torritor.glorder.view.SwipeMenuLayout;

public class ShopCartParamsHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value means the bindings are already
     * released.
     */
    private ShopCartParamsHolder target;

    /**
     * Throws on the first id that the source view lacks or that holds a different view type,
     * naming the field from the quoted description; fields earlier in the order are already set by
     * then.
     */
    @UiThread
    public ShopCartParamsHolder_ViewBinding(ShopCartParamsHolder target, View source) {
        this.target = target;

        target.select_layout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'select_layout'", RelativeLayout.class);
        target.ll_shop_cart_params = Utils.findRequiredViewAsType(source, R.id.ll_shop_cart_params, "field 'll_shop_cart_params'", LinearLayout.class);
        target.param_select_cb = Utils.findRequiredViewAsType(source, R.id.param_select_cb, "field 'param_select_cb'", CheckBox.class);
        target.product_param_tv1 = Utils.findRequiredViewAsType(source, R.id.product_param_tv1, "field 'product_param_tv1'", TextView.class);
        target.product_param_tv2 = Utils.findRequiredViewAsType(source, R.id.product_param_tv2, "field 'product_param_tv2'", TextView.class);
        target.product_num_tv = Utils.findRequiredViewAsType(source, R.id.product_num_tv, "field 'product_num_tv'", TextView.class);
        target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
        target.num_control_layout = Utils.findRequiredViewAsType(source, R.id.num_control_layout, "field 'num_control_layout'", RelativeLayout.class);
        target.sub_num_tv = Utils.findRequiredViewAsType(source, R.id.sub_num_tv, "field 'sub_num_tv'", TextView.class);
        target.select_num_tv = Utils.findRequiredViewAsType(source, R.id.select_num_tv, "field 'select_num_tv'", TextView.class);
        target.add_num_tv = Utils.findRequiredViewAsType(source, R.id.add_num_tv, "field 'add_num_tv'", TextView.class);
        // The swipe container is cast to the app's SwipeMenuLayout, so the layout must use that
        // class for this id.
        target.sml_shop_cart_params = Utils.findRequiredViewAsType(source, R.id.sml_shop_cart_params, "field 'sml_shop_cart_params'", SwipeMenuLayout.class);
        target.collection_iv = Utils.findRequiredViewAsType(source, R.id.collection_iv, "field 'collection_iv'", ImageView.class);
        target.delete_iv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'delete_iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCartParamsHolder target = this.target;
        // Guards against a repeated unbind: the target was nulled on the first call, so the second
        // one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same fourteen fields the constructor set, so the holder keeps no references
        // to the row's views.
        target.select_layout = null;
        target.ll_shop_cart_params = null;
        target.param_select_cb = null;
        target.product_param_tv1 = null;
        target.product_param_tv2 = null;
        target.product_num_tv = null;
        target.num_tv = null;
        target.num_control_layout = null;
        target.sub_num_tv = null;
        target.select_num_tv = null;
        target.add_num_tv = null;
        target.sml_shop_cart_params = null;
        target.collection_iv = null;
        target.delete_iv = null;
    }
}
