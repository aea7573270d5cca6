package com.torritor.glorder.recyclerview.viewholder.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.recyclerview.BaseViewHolder;
import com.torritor.glorder.view.SwipeMenuLayout;

/**
 * A box row in the shop cart with select, count, collection and delete controls and a nested list.
 * Fields are bound by ShopCartBoxHolder_ViewBinding.
 */
public class ShopCartBoxHolder extends BaseViewHolder {
    @BindView public SwipeMenuLayout sml_shop_cart_box;
    @BindView public RelativeLayout rl_box_select;
    @BindView public ImageView iv_box_select;
    @BindView public View view_box;
    @BindView public RelativeLayout rl_shop_cart_box;
    @BindView public ImageView iv_box_status;
    @BindView public TextView tv_box_total_num;
    @BindView public TextView tv_box_name;
    @BindView public TextView tv_box_num;
    /**
     * Typed as LinearLayout to match the bound id ll_shop_cart_box_select_num, despite the rl
     * prefix in the name.
     */
    @BindView public LinearLayout rl_box_select_num;
    @BindView public TextView tv_box_num_sub;
    @BindView public TextView tv_box_select_num;
    @BindView public TextView tv_box_num_add;
    @BindView public ImageView iv_box_collection;
    @BindView public ImageView iv_box_delete;
    @BindView public LinearLayout ll_box_select;
    @BindView public TextView tv_box_select;
    @BindView public RecyclerView rv_box_item_list;

    /**
     * The item view is handed to the base holder as given.
     */
    public ShopCartBoxHolder(View itemView) {
        super(itemView);
    }
}
