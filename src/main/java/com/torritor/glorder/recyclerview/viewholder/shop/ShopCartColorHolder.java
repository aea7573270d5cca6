package com.torritor.glorder.recyclerview.viewholder.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.recyclerview.BaseViewHolder;
import com.torritor.glorder.view.SwipeMenuLayout;

/**
 * A color row in the shop cart with a nested size list, count controls and a swipe menu for
 * collection and delete. Its binding class is not part of this file.
 */
public class ShopCartColorHolder extends BaseViewHolder {
    @BindView public SwipeMenuLayout sml_shop_cart_color;
    @BindView public RecyclerView rv_size_list;
    @BindView public TextView tv_color_name;
    @BindView public RelativeLayout rl_shop_cart_color;
    @BindView public FrameLayout fl_color_num;
    @BindView public ImageView iv_color_line_1;
    @BindView public ImageView iv_color_line_2;
    @BindView public TextView tv_color_num;
    @BindView public RelativeLayout rl_color_select;
    @BindView public ImageView iv_color_select;
    @BindView public LinearLayout ll_color_select_num;
    @BindView public TextView tv_color_num_sub;
    @BindView public TextView tv_color_select_num;
    @BindView public TextView tv_color_num_add;
    @BindView public ImageView iv_color_collection;
    @BindView public ImageView iv_color_delete;
    @BindView public View view_color;

    /**
     * The item view is passed to the base holder unchanged.
     */
    public ShopCartColorHolder(View itemView) {
        super(itemView);
    }
}
