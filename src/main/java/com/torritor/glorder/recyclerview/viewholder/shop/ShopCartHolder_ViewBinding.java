/*
 * Binds the 31 annotated view fields of a ShopCartHolder product row to their views and releases
 * them again. The constructor resolves each id under source and assigns the result to the holder,
 * failing on the first id that is absent or of the wrong class. unbind drops the holder reference
 * and then nulls every field it set. The binding keeps no view references of its own, only the
 * holder, so after unbind neither it nor the holder's fields point at any view.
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

public class ShopCartHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null here marks this binding as already released.
     */
    private ShopCartHolder target;

    /**
     * Main-thread only. Lookups run in field order. If the layout lacks, say,
     * tv_shop_cart_product_promotion, the exception is thrown at that line: the eight fields
     * before it are already assigned and the ones after it stay unassigned.
     */
    @UiThread
    public ShopCartHolder_ViewBinding(ShopCartHolder target, View source) {
        this.target = target;

        // The quoted string only appears in the exception message to name the failing field. Keep
        // it in step with the field name when renaming.
        target.sml_shop_cart_product = Utils.findRequiredViewAsType(source, R.id.sml_shop_cart_product, "field 'sml_shop_cart_product'", SwipeMenuLayout.class);
        target.ll_shop_cart_product = Utils.findRequiredViewAsType(source, R.id.ll_shop_cart_product, "field 'll_shop_cart_product'", LinearLayout.class);
        target.rl_product_select = Utils.findRequiredViewAsType(source, R.id.rl_shop_cart_product_select, "field 'rl_product_select'", RelativeLayout.class);
        target.iv_product_select = Utils.findRequiredViewAsType(source, R.id.iv_shop_cart_product_select, "field 'iv_product_select'", ImageView.class);
        // Plain View lookup with no cast, unlike its neighbours, so any view type at this id is
        // accepted.
        target.view_product = Utils.findRequiredView(source, R.id.view_shop_cart_product, "field 'view_product'");
        target.rl_product_info = Utils.findRequiredViewAsType(source, R.id.rl_shop_cart_product_info, "field 'rl_product_info'", RelativeLayout.class);
        target.iv_product_pic = Utils.findRequiredViewAsType(source, R.id.iv_shop_cart_product_pic, "field 'iv_product_pic'", ImageView.class);
        target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_product_name, "field 'tv_product_name'", TextView.class);
        target.tv_product_no = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_product_no, "field 'tv_product_no'", TextView.class);
        target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_product_price, "field 'tv_product_price'", TextView.class);
        target.tv_product_promotion = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_product_promotion, "field 'tv_product_promotion'", TextView.class);
        target.tv_product_new = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_product_new, "field 'tv_product_new'", TextView.class);
        target.tv_product_ordered = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_product_ordered, "field 'tv_product_ordered'", TextView.class);
        target.tv_product_num = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_product_num, "field 'tv_product_num'", TextView.class);
        target.rl_product_select_num = Utils.findRequiredViewAsType(source, R.id.rl_shop_cart_product_select_num, "field 'rl_product_select_num'", RelativeLayout.class);
        target.tv_product_num_sub = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_product_num_sub, "field 'tv_product_num_sub'", TextView.class);
        target.tv_product_num_add = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_product_num_add, "field 'tv_product_num_add'", TextView.class);
        target.tv_product_select_num = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_product_select_num, "field 'tv_product_select_num'", TextView.class);
        target.iv_product_collection = Utils.findRequiredViewAsType(source, R.id.iv_shop_cart_product_collection, "field 'iv_product_collection'", ImageView.class);
        target.iv_product_delete = Utils.findRequiredViewAsType(source, R.id.iv_shop_cart_product_delete, "field 'iv_product_delete'", ImageView.class);
        target.ll_product_list = Utils.findRequiredViewAsType(source, R.id.ll_shop_cart_product_list, "field 'll_product_list'", LinearLayout.class);
        // Both nested lists are only located here. Setting their layout managers and adapters is
        // left to the code that uses the holder.
        target.rv_product_color_list = Utils.findRequiredViewAsType(source, R.id.rv_shop_cart_product_color_list, "field 'rv_product_color_list'", RecyclerView.class);
        target.rv_product_box_list = Utils.findRequiredViewAsType(source, R.id.rv_shop_cart_product_box_list, "field 'rv_product_box_list'", RecyclerView.class);
        target.ll_product_count = Utils.findRequiredViewAsType(source, R.id.ll_shop_cart_product_count, "field 'll_product_count'", LinearLayout.class);
        target.ll_product_count_box = Utils.findRequiredViewAsType(source, R.id.ll_shop_cart_product_count_box, "field 'll_product_count_box'", LinearLayout.class);
        target.tv_product_count_box_tag = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_product_count_box_tag, "field 'tv_product_count_box_tag'", TextView.class);
        target.tv_product_count_box = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_product_count_box, "field 'tv_product_count_box'", TextView.class);
        target.tv_product_count_quantity_tag = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_product_count_quantity_tag, "field 'tv_product_count_quantity_tag'", TextView.class);
        target.tv_product_count_quantity = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_product_count_quantity, "field 'tv_product_count_quantity'", TextView.class);
        target.tv_product_count_money = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_product_count_money, "field 'tv_product_count_money'", TextView.class);
        // The search runs only beneath source, so an iv_line view in another row or screen is
        // never picked up. If this row itself held two views with this id, the first one found
        // would be bound.
        target.iv_line = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'iv_line'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCartHolder target = this.target;
        // A second call ends here, because the first call already set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy lets the binding drop its own reference first and still reach the holder
        // to clear its fields.
        this.target = null;

        // Each of the 31 fields assigned in the constructor is set back to null here. A field
        // added to the constructor but not here would keep its view referenced by the holder after
        // unbind.
        target.sml_shop_cart_product = null;
        target.ll_shop_cart_product = null;
        target.rl_product_select = null;
        target.iv_product_select = null;
        target.view_product = null;
        target.rl_product_info = null;
        target.iv_product_pic = null;
        target.tv_product_name = null;
        target.tv_product_no = null;
        target.tv_product_price = null;
        target.tv_product_promotion = null;
        target.tv_product_new = null;
        target.tv_product_ordered = null;
        target.tv_product_num = null;
        target.rl_product_select_num = null;
        target.tv_product_num_sub = null;
        target.tv_product_num_add = null;
        target.tv_product_select_num = null;
        target.iv_product_collection = null;
        target.iv_product_delete = null;
        target.ll_product_list = null;
        target.rv_product_color_list = null;
        target.rv_product_box_list = null;
        target.ll_product_count = null;
        target.ll_product_count_box = null;
        target.tv_product_count_box_tag = null;
        target.tv_product_count_box = null;
        target.tv_product_count_quantity_tag = null;
        target.tv_product_count_quantity = null;
        target.tv_product_count_money = null;
        target.iv_line = null;
    }
}
