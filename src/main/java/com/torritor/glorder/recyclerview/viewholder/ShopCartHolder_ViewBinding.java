/*
 * Connects a ShopCartHolder to the views of one inflated cart row. The constructor looks up
 * twenty-six views by resource id inside the given source view and stores each one in a field of
 * the holder, and unbind later sets those same fields back to null. Between the two calls the
 * binding keeps the holder in its own target field, so the only valid order is construction once,
 * then unbind once. Because the holder's fields are written directly from here, they must be
 * visible to this package, and both steps touch Android views on the UI thread.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class ShopCartHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; it is non-null from construction until unbind, and
     * the null value afterwards is what marks the binding as spent.
     */
    private ShopCartHolder target;

    /**
     * Expects the row's root view as source, because every lookup searches only within it. Lookups
     * run in a fixed order, and the first id that is missing or holds an unexpected view type
     * aborts the constructor with an exception, leaving the fields before it already assigned.
     */
    @UiThread
    public ShopCartHolder_ViewBinding(ShopCartHolder target, View source) {
        this.target = target;

        // The quoted string is only the description ButterKnife puts into its error message; the
        // id and the Class argument decide which view is found and what it is cast to.
        target.product_info_layout = Utils.findRequiredViewAsType(source, R.id.product_info_layout, "field 'product_info_layout'", LinearLayout.class);
        target.select_layout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'select_layout'", RelativeLayout.class);
        target.product_select_cb = Utils.findRequiredViewAsType(source, R.id.product_select_cb, "field 'product_select_cb'", CheckBox.class);
        target.product_pic_iv = Utils.findRequiredViewAsType(source, R.id.product_pic_iv, "field 'product_pic_iv'", ImageView.class);
        target.product_name_tv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'product_name_tv'", TextView.class);
        target.product_no_tv = Utils.findRequiredViewAsType(source, R.id.product_no_tv, "field 'product_no_tv'", TextView.class);
        target.product_price_tv = Utils.findRequiredViewAsType(source, R.id.product_price_tv, "field 'product_price_tv'", TextView.class);
        target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
        target.num_control_layout = Utils.findRequiredViewAsType(source, R.id.num_control_layout, "field 'num_control_layout'", RelativeLayout.class);
        target.sub_num_tv = Utils.findRequiredViewAsType(source, R.id.sub_num_tv, "field 'sub_num_tv'", TextView.class);
        target.add_num_tv = Utils.findRequiredViewAsType(source, R.id.add_num_tv, "field 'add_num_tv'", TextView.class);
        target.select_num_tv = Utils.findRequiredViewAsType(source, R.id.select_num_tv, "field 'select_num_tv'", TextView.class);
        target.param_layout = Utils.findRequiredViewAsType(source, R.id.param_layout, "field 'param_layout'", LinearLayout.class);
        // Only the reference to the nested RecyclerView is bound here; nothing in this class gives
        // it an adapter or a layout manager.
        target.params_recyclerview = Utils.findRequiredViewAsType(source, R.id.params_recyclerview, "field 'params_recyclerview'", RecyclerView.class);
        target.count_layout = Utils.findRequiredViewAsType(source, R.id.count_layout, "field 'count_layout'", LinearLayout.class);
        target.count_box_layout = Utils.findRequiredViewAsType(source, R.id.count_box_layout, "field 'count_box_layout'", LinearLayout.class);
        target.count_box_tv = Utils.findRequiredViewAsType(source, R.id.count_box_tv, "field 'count_box_tv'", TextView.class);
        target.count_num_tv = Utils.findRequiredViewAsType(source, R.id.count_num_tv, "field 'count_num_tv'", TextView.class);
        target.count_price_tv = Utils.findRequiredViewAsType(source, R.id.count_price_tv, "field 'count_price_tv'", TextView.class);
        // Cast to the app's own SwipeMenuLayout type, so the layout must declare that class for
        // this id or the type check fails.
        target.sml_shop_cart_product = Utils.findRequiredViewAsType(source, R.id.sml_shop_cart_product, "field 'sml_shop_cart_product'", SwipeMenuLayout.class);
        target.collection_iv = Utils.findRequiredViewAsType(source, R.id.collection_iv, "field 'collection_iv'", ImageView.class);
        target.delete_iv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'delete_iv'", ImageView.class);
        target.promotion_tv = Utils.findRequiredViewAsType(source, R.id.promotion_tv, "field 'promotion_tv'", TextView.class);
        target.new_tv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'new_tv'", TextView.class);
        target.all_cartons_tv = Utils.findRequiredViewAsType(source, R.id.all_cartons_tv, "field 'all_cartons_tv'", TextView.class);
        target.all_quantity_tv = Utils.findRequiredViewAsType(source, R.id.all_quantity_tv, "field 'all_quantity_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCartHolder target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing,
        // so each binding can be released exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference here means this binding no longer keeps the holder reachable.
        this.target = null;

        // Nulling each field the constructor assigned drops the holder's references to the row's
        // views; code that reads these fields after unbind gets null.
        target.product_info_layout = null;
        target.select_layout = null;
        target.product_select_cb = null;
        target.product_pic_iv = null;
        target.product_name_tv = null;
        target.product_no_tv = null;
        target.product_price_tv = null;
        target.num_tv = null;
        target.num_control_layout = null;
        target.sub_num_tv = null;
        target.add_num_tv = null;
        target.select_num_tv = null;
        target.param_layout = null;
        target.params_recyclerview = null;
        target.count_layout = null;
        target.count_box_layout = null;
        target.count_box_tv = null;
        target.count_num_tv = null;
        target.count_price_tv = null;
        target.sml_shop_cart_product = null;
        target.collection_iv = null;
        target.delete_iv = null;
        target.promotion_tv = null;
        target.new_tv = null;
        target.all_cartons_tv = null;
        target.all_quantity_tv = null;
    }
}
