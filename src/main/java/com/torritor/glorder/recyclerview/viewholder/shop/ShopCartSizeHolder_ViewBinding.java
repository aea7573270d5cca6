/*
 * Fills and clears the 15 view fields of a ShopCartSizeHolder. The constructor looks up each id
 * under the row view and stores it in the holder. It throws IllegalStateException naming the field
 * on the first id that is missing or of the wrong class. unbind nulls the same 15 fields once and
 * refuses a second call. Any view added to the holder needs a lookup here and a matching null
 * assignment in unbind.
 */
package com.torritor.glorder.recyclerview.viewholder.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;
import com.torritor.glorder.view.SwipeMenuLayout;

public class ShopCartSizeHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. The guard in unbind checks for its null state.
     */
    private ShopCartSizeHolder target;

    /**
     * Runs on the main thread. source is the row view, and only its subtree is searched, so ids
     * shared with other rows do not clash.
     */
    @UiThread
    public ShopCartSizeHolder_ViewBinding(ShopCartSizeHolder target, View source) {
        this.target = target;

        target.sml_shop_cart_size = Utils.findRequiredViewAsType(source, R.id.sml_shop_cart_size, "field 'sml_shop_cart_size'", SwipeMenuLayout.class);
        target.rl_size_select = Utils.findRequiredViewAsType(source, R.id.rl_shop_cart_size_select, "field 'rl_size_select'", RelativeLayout.class);
        target.iv_size_select = Utils.findRequiredViewAsType(source, R.id.iv_shop_cart_size_select, "field 'iv_size_select'", ImageView.class);
        // Untyped lookup, so no class check is made for this view.
        target.view_size = Utils.findRequiredView(source, R.id.view_shop_cart_size, "field 'view_size'");
        target.rl_shop_cart_size = Utils.findRequiredViewAsType(source, R.id.rl_shop_cart_size, "field 'rl_shop_cart_size'", RelativeLayout.class);
        target.tv_size_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_size_name, "field 'tv_size_name'", TextView.class);
        target.tv_size_num = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_size_num, "field 'tv_size_num'", TextView.class);
        target.ll_size_select_num = Utils.findRequiredViewAsType(source, R.id.ll_shop_cart_size_select_num, "field 'll_size_select_num'", LinearLayout.class);
        target.tv_size_num_sub = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_size_num_sub, "field 'tv_size_num_sub'", TextView.class);
        target.tv_size_select_num = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_size_select_num, "field 'tv_size_select_num'", TextView.class);
        target.tv_size_num_add = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_size_num_add, "field 'tv_size_num_add'", TextView.class);
        target.iv_size_collection = Utils.findRequiredViewAsType(source, R.id.iv_shop_cart_size_collection, "field 'iv_size_collection'", ImageView.class);
        target.iv_size_delete = Utils.findRequiredViewAsType(source, R.id.iv_shop_cart_size_delete, "field 'iv_size_delete'", ImageView.class);
        target.iv_size_line = Utils.findRequiredViewAsType(source, R.id.iv_shop_cart_size_line, "field 'iv_size_line'", ImageView.class);
        target.iv_size_line_2 = Utils.findRequiredViewAsType(source, R.id.iv_shop_cart_size_line_2, "field 'iv_size_line_2'", ImageView.class);
    }

    /**
     * Throws IllegalStateException if called a second time on the same binding. Overriding
     * subclasses must call it.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShopCartSizeHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, in the same order, so the holder references no
        // view after unbind.
        target.sml_shop_cart_size = null;
        target.rl_size_select = null;
        target.iv_size_select = null;
        target.view_size = null;
        target.rl_shop_cart_size = null;
        target.tv_size_name = null;
        target.tv_size_num = null;
        target.ll_size_select_num = null;
        target.tv_size_num_sub = null;
        target.tv_size_select_num = null;
        target.tv_size_num_add = null;
        target.iv_size_collection = null;
        target.iv_size_delete = null;
        target.iv_size_line = null;
        target.iv_size_line_2 = null;
    }
}
