/*
 * Binds the five view fields of a ShopCartBoxColorHolder from its row view and nulls them in
 * unbind. The holder is kept as target in between, so unbind must follow construction and can run
 * only once.
 */
package com.torritor.glorder.recyclerview.viewholder.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class ShopCartBoxColorHolder_ViewBinding implements Unbinder {
    private ShopCartBoxColorHolder target;

    @UiThread
    public ShopCartBoxColorHolder_ViewBinding(ShopCartBoxColorHolder target, View source) {
        this.target = target;

        // The field names differ from the ids they read: each field gets the view found under the
        // longer id given here, cast to the Class argument.
        target.ll_box_color = Utils.findRequiredViewAsType(source, R.id.ll_shop_cart_box_color, "field 'll_box_color'", LinearLayout.class);
        target.tv_box_color_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_box_color_name, "field 'tv_box_color_name'", TextView.class);
        target.rv_box_color = Utils.findRequiredViewAsType(source, R.id.rv_shop_cart_box_color, "field 'rv_box_color'", RecyclerView.class);
        // These two use the uncast lookup because their fields are plain View; they still throw if
        // the id is not found in the row.
        target.view_box_color_title = Utils.findRequiredView(source, R.id.view_shop_cart_box_color_title, "field 'view_box_color_title'");
        target.view_box_color_list = Utils.findRequiredView(source, R.id.view_shop_cart_box_color_list, "field 'view_box_color_list'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCartBoxColorHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The first unbind nulls the target, so any later call throws here.
        this.target = null;

        target.ll_box_color = null;
        target.tv_box_color_name = null;
        target.rv_box_color = null;
        target.view_box_color_title = null;
        target.view_box_color_list = null;
    }
}
