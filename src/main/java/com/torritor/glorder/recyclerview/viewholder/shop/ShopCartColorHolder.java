/*
 * Declares the views of a cart row: a swipe container with collection and delete icons, a name
 * text, a FrameLayout with a number text, two line ImageViews, a selection area with its image, a
 * quantity stepper with subtract and add texts, and a nested RecyclerView. Each public field
 * carries its layout id in the annotation, and a binding class assigns it from that id.
 */
package com.torritor.glorder.recyclerview.viewholder.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;
import com.torritor.glorder.view.SwipeMenuLayout;

public class ShopCartColorHolder extends BaseViewHolder {
    @BindView(R.id.sml_shop_cart_color) public SwipeMenuLayout sml_shop_cart_color;
    /**
     * The nested list is only referenced here; this class gives it no adapter or layout manager.
     */
    @BindView(R.id.rv_shop_cart_size_list) public RecyclerView rv_size_list;
    @BindView(R.id.tv_shop_cart_color_name) public TextView tv_color_name;
    @BindView(R.id.rl_shop_cart_color) public RelativeLayout rl_shop_cart_color;
    @BindView(R.id.fl_shop_cart_color_num) public FrameLayout fl_color_num;
    @BindView(R.id.iv_shop_cart_color_line_1) public ImageView iv_color_line_1;
    @BindView(R.id.iv_shop_cart_color_line_2) public ImageView iv_color_line_2;
    @BindView(R.id.tv_shop_cart_color_num) public TextView tv_color_num;
    @BindView(R.id.rl_shop_cart_color_select) public RelativeLayout rl_color_select;
    @BindView(R.id.iv_shop_cart_color_select) public ImageView iv_color_select;
    @BindView(R.id.ll_shop_cart_color_select_num) public LinearLayout ll_color_select_num;
    @BindView(R.id.tv_shop_cart_color_num_sub) public TextView tv_color_num_sub;
    @BindView(R.id.tv_shop_cart_color_select_num) public TextView tv_color_select_num;
    @BindView(R.id.tv_shop_cart_color_num_add) public TextView tv_color_num_add;
    @BindView(R.id.iv_shop_cart_color_collection) public ImageView iv_color_collection;
    @BindView(R.id.iv_shop_cart_color_delete) public ImageView iv_color_delete;
    /**
     * Declared as plain View, so any view type found at this id satisfies the binding.
     */
    @BindView(R.id.view_shop_cart_color) public View view_color;

    public ShopCartColorHolder(View itemView) {
        super(itemView);
    }
}
