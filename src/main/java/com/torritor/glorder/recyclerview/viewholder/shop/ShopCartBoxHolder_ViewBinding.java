/*
 * Binds the eighteen view fields of a ShopCartBoxHolder from its row view and clears them in
 * unbind. The constructor searches the source view for each id and casts the result to the field's
 * type, except for the one plain View field, which is looked up uncast. The holder is kept as
 * target between the calls, so unbind must follow construction and may run only once.
 */
package com.torritor.glorder.recyclerview.viewholder.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;
import com.torritor.glorder.view.SwipeMenuLayout;

public class ShopCartBoxHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; it turns null on unbind, which is how a repeated unbind is
     * detected.
     */
    private ShopCartBoxHolder target;

    /**
     * The first missing id or wrong view type stops the constructor with an exception, after the
     * earlier fields in this order have already been assigned.
     */
    @UiThread
    public ShopCartBoxHolder_ViewBinding(ShopCartBoxHolder target, View source) {
        this.target = target;

        // The root swipe container is cast to the app's SwipeMenuLayout, so the layout must use
        // that class for this id.
        target.sml_shop_cart_box = Utils.findRequiredViewAsType(source, R.id.sml_shop_cart_box, "field 'sml_shop_cart_box'", SwipeMenuLayout.class);
        target.rl_box_select = Utils.findRequiredViewAsType(source, R.id.rl_shop_cart_box_select, "field 'rl_box_select'", RelativeLayout.class);
        target.iv_box_select = Utils.findRequiredViewAsType(source, R.id.iv_shop_cart_box_select, "field 'iv_box_select'", ImageView.class);
        // Uses the uncast lookup because view_box is declared as View; it still throws if the id
        // is absent.
        target.view_box = Utils.findRequiredView(source, R.id.view_shop_cart_box, "field 'view_box'");
        target.rl_shop_cart_box = Utils.findRequiredViewAsType(source, R.id.rl_shop_cart_box, "field 'rl_shop_cart_box'", RelativeLayout.class);
        target.iv_box_status = Utils.findRequiredViewAsType(source, R.id.iv_shop_cart_box_status, "field 'iv_box_status'", ImageView.class);
        target.tv_box_total_num = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_box_total_num, "field 'tv_box_total_num'", TextView.class);
        target.tv_box_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_box_name, "field 'tv_box_name'", TextView.class);
        target.tv_box_num = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_box_num, "field 'tv_box_num'", TextView.class);
        target.rl_box_select_num = Utils.findRequiredViewAsType(source, R.id.ll_shop_cart_box_select_num, "field 'rl_box_select_num'", LinearLayout.class);
        target.tv_box_num_sub = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_box_num_sub, "field 'tv_box_num_sub'", TextView.class);
        target.tv_box_select_num = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_box_select_num, "field 'tv_box_select_num'", TextView.class);
        target.tv_box_num_add = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_box_num_add, "field 'tv_box_num_add'", TextView.class);
        target.iv_box_collection = Utils.findRequiredViewAsType(source, R.id.iv_shop_cart_box_collection, "field 'iv_box_collection'", ImageView.class);
        target.iv_box_delete = Utils.findRequiredViewAsType(source, R.id.iv_shop_cart_box_delete, "field 'iv_box_delete'", ImageView.class);
        target.ll_box_select = Utils.findRequiredViewAsType(source, R.id.ll_shop_cart_box_select, "field 'll_box_select'", LinearLayout.class);
        target.tv_box_select = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_box_select, "field 'tv_box_select'", TextView.class);
        // The nested RecyclerView is only referenced here; this class sets no adapter on it.
        target.rv_box_item_list = Utils.findRequiredViewAsType(source, R.id.rv_shop_cart_box_item_list, "field 'rv_box_item_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCartBoxHolder target = this.target;
        // Throws on a second call because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field the constructor assigned lets the row's views be released while the
        // holder object lives on.
        target.sml_shop_cart_box = null;
        target.rl_box_select = null;
        target.iv_box_select = null;
        target.view_box = null;
        target.rl_shop_cart_box = null;
        target.iv_box_status = null;
        target.tv_box_total_num = null;
        target.tv_box_name = null;
        target.tv_box_num = null;
        target.rl_box_select_num = null;
        target.tv_box_num_sub = null;
        target.tv_box_select_num = null;
        target.tv_box_num_add = null;
        target.iv_box_collection = null;
        target.iv_box_delete = null;
        target.ll_box_select = null;
        target.tv_box_select = null;
        target.rv_box_item_list = null;
    }
}
