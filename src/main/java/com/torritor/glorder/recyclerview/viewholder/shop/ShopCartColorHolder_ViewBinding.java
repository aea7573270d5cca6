/*
 * Connects each view field of a ShopCartColorHolder to the view with the matching resource id
 * inside one row, and later disconnects them. The constructor looks up 17 views under source and
 * writes them straight into the holder's fields. unbind nulls the same 17 fields. The two halves
 * must stay in step: a field set in the constructor but not cleared in unbind keeps its view
 * reachable through the holder after unbinding.
 */
package com.torritor.glorder.recyclerview.viewholder.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;
import com.torritor.glorder.view.SwipeMenuLayout;

public class ShopCartColorHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills. unbind sets it to null, and a null here is how a
     * second unbind call is detected.
     */
    private ShopCartColorHolder target;

    /**
     * Must run on the main thread because it walks the view tree under source. Each lookup throws
     * IllegalStateException, naming the quoted field, if source has no view with that id or the
     * view found is not of the requested class. A layout missing any of these ids therefore fails
     * at bind time rather than on first use of the field.
     */
    @UiThread
    public ShopCartColorHolder_ViewBinding(ShopCartColorHolder target, View source) {
        this.target = target;

        target.sml_shop_cart_color = Utils.findRequiredViewAsType(source, R.id.sml_shop_cart_color, "field 'sml_shop_cart_color'", SwipeMenuLayout.class);
        target.rl_color_select = Utils.findRequiredViewAsType(source, R.id.rl_shop_cart_color_select, "field 'rl_color_select'", RelativeLayout.class);
        target.iv_color_select = Utils.findRequiredViewAsType(source, R.id.iv_shop_cart_color_select, "field 'iv_color_select'", ImageView.class);
        // Looked up without a class check, so this field accepts any View subclass the layout
        // places at view_shop_cart_color.
        target.view_color = Utils.findRequiredView(source, R.id.view_shop_cart_color, "field 'view_color'");
        target.rl_shop_cart_color = Utils.findRequiredViewAsType(source, R.id.rl_shop_cart_color, "field 'rl_shop_cart_color'", RelativeLayout.class);
        target.tv_color_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_color_name, "field 'tv_color_name'", TextView.class);
        target.fl_color_num = Utils.findRequiredViewAsType(source, R.id.fl_shop_cart_color_num, "field 'fl_color_num'", FrameLayout.class);
        target.tv_color_num = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_color_num, "field 'tv_color_num'", TextView.class);
        target.ll_color_select_num = Utils.findRequiredViewAsType(source, R.id.ll_shop_cart_color_select_num, "field 'll_color_select_num'", LinearLayout.class);
        target.tv_color_num_sub = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_color_num_sub, "field 'tv_color_num_sub'", TextView.class);
        target.tv_color_select_num = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_color_select_num, "field 'tv_color_select_num'", TextView.class);
        target.tv_color_num_add = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_color_num_add, "field 'tv_color_num_add'", TextView.class);
        target.iv_color_collection = Utils.findRequiredViewAsType(source, R.id.iv_shop_cart_color_collection, "field 'iv_color_collection'", ImageView.class);
        target.iv_color_delete = Utils.findRequiredViewAsType(source, R.id.iv_shop_cart_color_delete, "field 'iv_color_delete'", ImageView.class);
        target.iv_color_line_1 = Utils.findRequiredViewAsType(source, R.id.iv_shop_cart_color_line_1, "field 'iv_color_line_1'", ImageView.class);
        target.iv_color_line_2 = Utils.findRequiredViewAsType(source, R.id.iv_shop_cart_color_line_2, "field 'iv_color_line_2'", ImageView.class);
        // The color row carries its own RecyclerView. This binding only finds it; its layout
        // manager, adapter and contents are set elsewhere.
        target.rv_size_list = Utils.findRequiredViewAsType(source, R.id.rv_shop_cart_size_list, "field 'rv_size_list'", RecyclerView.class);
    }

    /**
     * Subclasses that override unbind must call this version. The holder is read into a local and
     * this.target is cleared before any field is touched, so a repeated call hits the null check
     * and throws instead of silently running twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShopCartColorHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here. A view added to the constructor
        // must also get a line here.
        target.sml_shop_cart_color = null;
        target.rl_color_select = null;
        target.iv_color_select = null;
        target.view_color = null;
        target.rl_shop_cart_color = null;
        target.tv_color_name = null;
        target.fl_color_num = null;
        target.tv_color_num = null;
        target.ll_color_select_num = null;
        target.tv_color_num_sub = null;
        target.tv_color_select_num = null;
        target.tv_color_num_add = null;
        target.iv_color_collection = null;
        target.iv_color_delete = null;
        target.iv_color_line_1 = null;
        target.iv_color_line_2 = null;
        target.rv_size_list = null;
    }
}
