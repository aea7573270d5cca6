/*
 * Holds references to the 15 views of one size row. Each view is tied to its layout id by
 * @BindView and is filled and cleared by ShopCartSizeHolder_ViewBinding. Unlike the product and
 * color rows, it declares no RecyclerView field, so it hosts no nested list.
 */
package com.torritor.glorder.recyclerview.viewholder.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;
import com.torritor.glorder.view.SwipeMenuLayout;

public class ShopCartSizeHolder extends BaseViewHolder {

    @BindView(R.id.sml_shop_cart_size)
    public SwipeMenuLayout sml_shop_cart_size;
    @BindView(R.id.rl_shop_cart_size_select)
    public RelativeLayout rl_size_select;
    @BindView(R.id.iv_shop_cart_size_select)
    public ImageView iv_size_select;

    /**
     * Declared as plain View, matching the untyped lookup its binding uses for this id.
     */
    @BindView(R.id.view_shop_cart_size)
    public View view_size;
    @BindView(R.id.rl_shop_cart_size)
    public RelativeLayout rl_shop_cart_size;
    @BindView(R.id.tv_shop_cart_size_name)
    public TextView tv_size_name;
    @BindView(R.id.tv_shop_cart_size_num)
    public TextView tv_size_num;
    @BindView(R.id.ll_shop_cart_size_select_num)
    public LinearLayout ll_size_select_num;
    @BindView(R.id.tv_shop_cart_size_num_sub)
    public TextView tv_size_num_sub;
    @BindView(R.id.tv_shop_cart_size_select_num)
    public TextView tv_size_select_num;
    @BindView(R.id.tv_shop_cart_size_num_add)
    public TextView tv_size_num_add;
    @BindView(R.id.iv_shop_cart_size_collection)
    public ImageView iv_size_collection;
    @BindView(R.id.iv_shop_cart_size_delete)
    public ImageView iv_size_delete;

    @BindView(R.id.iv_shop_cart_size_line)
    public ImageView iv_size_line;
    @BindView(R.id.iv_shop_cart_size_line_2)
    public ImageView iv_size_line_2;

    /**
     * Passes the row view to BaseViewHolder. The fields read null until
     * ShopCartSizeHolder_ViewBinding has run for this holder.
     */
    public ShopCartSizeHolder(View itemView) {
        super(itemView);
    }
}
