/*
 * Holds the views of a cart row: a LinearLayout container, a name TextView, a nested RecyclerView
 * and two views kept only as plain View. Its binding class fills these public fields by the layout
 * ids given in the annotations.
 */
package com.torritor.glorder.recyclerview.viewholder.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;

public class ShopCartBoxColorHolder extends BaseViewHolder {
    @BindView(R.id.ll_shop_cart_box_color) public LinearLayout ll_box_color;
    @BindView(R.id.tv_shop_cart_box_color_name) public TextView tv_box_color_name;
    @BindView(R.id.rv_shop_cart_box_color) public RecyclerView rv_box_color;
    /**
     * Declared as plain View, so the binding looks it up without a cast and accepts any view type
     * at that id.
     */
    @BindView(R.id.view_shop_cart_box_color_title) public View view_box_color_title;
    @BindView(R.id.view_shop_cart_box_color_list) public View view_box_color_list;

    public ShopCartBoxColorHolder(View itemView) {
        super(itemView);
    }
}
