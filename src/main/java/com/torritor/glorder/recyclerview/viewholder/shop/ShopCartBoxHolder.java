/*
 * Declares the views of a box row in the cart: a swipe container with collection and delete icons,
 * a selection area with its image, a status image, total, name and number texts, a quantity
 * stepper with subtract and add texts, a second selection area with a text, and a nested
 * RecyclerView. Each public field is tied to a layout id by its annotation, and the matching
 * binding class writes and clears it.
 */
package com.torritor.glorder.recyclerview.viewholder.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;
import com.torritor.glorder.view.SwipeMenuLayout;

public class ShopCartBoxHolder extends BaseViewHolder {
    @BindView(R.id.sml_shop_cart_box) public SwipeMenuLayout sml_shop_cart_box;
    @BindView(R.id.rl_shop_cart_box_select) public RelativeLayout rl_box_select;
    @BindView(R.id.iv_shop_cart_box_select) public ImageView iv_box_select;
    /**
     * Kept as plain View, so the binding looks it up without casting.
     */
    @BindView(R.id.view_shop_cart_box) public View view_box;
    @BindView(R.id.rl_shop_cart_box) public RelativeLayout rl_shop_cart_box;
    @BindView(R.id.iv_shop_cart_box_status) public ImageView iv_box_status;
    @BindView(R.id.tv_shop_cart_box_total_num) public TextView tv_box_total_num;
    @BindView(R.id.tv_shop_cart_box_name) public TextView tv_box_name;
    @BindView(R.id.tv_shop_cart_box_num) public TextView tv_box_num;
    @BindView(R.id.ll_shop_cart_box_select_num) public LinearLayout rl_box_select_num;
    @BindView(R.id.tv_shop_cart_box_num_sub) public TextView tv_box_num_sub;
    @BindView(R.id.tv_shop_cart_box_select_num) public TextView tv_box_select_num;
    @BindView(R.id.tv_shop_cart_box_num_add) public TextView tv_box_num_add;
    @BindView(R.id.iv_shop_cart_box_collection) public ImageView iv_box_collection;
    @BindView(R.id.iv_shop_cart_box_delete) public ImageView iv_box_delete;
    @BindView(R.id.ll_shop_cart_box_select) public LinearLayout ll_box_select;
    @BindView(R.id.tv_shop_cart_box_select) public TextView tv_box_select;
    /**
     * Only the nested list's reference is held here; nothing in this class gives it an adapter or
     * a layout manager.
     */
    @BindView(R.id.rv_shop_cart_box_item_list) public RecyclerView rv_box_item_list;

    public ShopCartBoxHolder(View itemView) {
        super(itemView);
    }
}
