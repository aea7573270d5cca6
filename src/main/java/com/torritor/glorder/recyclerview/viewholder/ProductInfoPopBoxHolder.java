/*
 * Holds the views of one box row in the product info popup: status and divider images, several
 * text views, a minus/count/plus selector and a nested RecyclerView. ButterKnife fills each public
 * field from its @BindView id. The fields stay null until a binder has run on this holder and are
 * null again after it unbinds.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;

public class ProductInfoPopBoxHolder extends BaseViewHolder {
    @BindView(R.id.rl_product_info_pop_box)
    public RelativeLayout rl_product_info_pop_box;
    @BindView(R.id.iv_product_info_pop_box_status)
    public ImageView iv_box_status;
    @BindView(R.id.tv_product_info_pop_box_num)
    public TextView tv_box_num;
    @BindView(R.id.tv_product_info_pop_box_name)
    public TextView tv_box_name;
    @BindView(R.id.tv_product_info_pop_box_stock)
    public TextView tv_box_stock;
    @BindView(R.id.tv_product_info_pop_box_ditto)
    public TextView tv_box_ditto;
    @BindView(R.id.ll_product_info_pop_box_select_num)
    public LinearLayout ll_box_select_num;
    @BindView(R.id.iv_product_info_pop_box_select_sub)
    public ImageView iv_box_select_sub;
    @BindView(R.id.tv_product_info_pop_box_select_num)
    public TextView tv_box_select_num;
    /**
     * This field is looked up by the id iv_product_info_pop_size_select_add, so the box row layout
     * has to define a view with that id.
     */
    @BindView(R.id.iv_product_info_pop_size_select_add)
    public ImageView iv_box_select_add;
    @BindView(R.id.iv_product_info_pop_box_line)
    public ImageView iv_box_line;
    @BindView(R.id.rv_product_info_pop_box_color)
    public RecyclerView rv_box_color;
    /**
     * Passes the item view to BaseViewHolder; this class sets none of the fields itself.
     */
    public ProductInfoPopBoxHolder(View itemView) {
        super(itemView);
    }
}
