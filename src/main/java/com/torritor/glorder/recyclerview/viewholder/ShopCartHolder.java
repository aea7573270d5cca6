/*
 * Describes one cart row. It holds a SwipeMenuLayout, the product picture, name, number, price,
 * and new and promotion tags, plus a select check box and collection and delete icons. It also
 * holds add, subtract and number views, totals for quantity, cartons, count, price and boxes, and
 * a nested RecyclerView for parameters. Each field is filled from the id in its annotation, so the
 * row layout must contain all twenty-six ids.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;
import com.torritor.glorder.view.SwipeMenuLayout;

public class ShopCartHolder extends BaseViewHolder{
    @BindView(R.id.sml_shop_cart_product)
    public SwipeMenuLayout sml_shop_cart_product;
    @BindView(R.id.product_pic_iv)
    public ImageView product_pic_iv;
    @BindView(R.id.product_name_tv)
    public TextView product_name_tv;
    @BindView(R.id.product_no_tv)
    public TextView product_no_tv;
    @BindView(R.id.product_price_tv)
    public TextView product_price_tv;
    @BindView(R.id.new_tv)
    public TextView new_tv;
    @BindView(R.id.promotion_tv)
    public TextView promotion_tv;
    @BindView(R.id.product_select_cb)
    public CheckBox product_select_cb;
    @BindView(R.id.collection_iv)
    public ImageView collection_iv;
    @BindView(R.id.delete_iv)
    public ImageView delete_iv;
    @BindView(R.id.num_control_layout)
    public RelativeLayout num_control_layout;
    @BindView(R.id.select_layout)
    public RelativeLayout select_layout;
    @BindView(R.id.select_num_tv)
    public TextView select_num_tv;
    @BindView(R.id.product_info_layout)
    public LinearLayout product_info_layout;
    @BindView(R.id.count_layout)
    public LinearLayout count_layout;
    @BindView(R.id.all_quantity_tv)
    public TextView all_quantity_tv;
    @BindView(R.id.all_cartons_tv)
    public TextView all_cartons_tv;
    @BindView(R.id.count_num_tv)
    public TextView count_num_tv;
    @BindView(R.id.count_price_tv)
    public TextView count_price_tv;
    @BindView(R.id.add_num_tv)
    public TextView add_num_tv;
    @BindView(R.id.sub_num_tv)
    public TextView sub_num_tv;
    @BindView(R.id.num_tv)
    public TextView num_tv;
    @BindView(R.id.param_layout)
    public LinearLayout param_layout;
    /**
     * A RecyclerView nested inside the row. It shows nothing until it is given its own adapter and
     * layout manager.
     */
    @BindView(R.id.params_recyclerview)
    public RecyclerView params_recyclerview;
    @BindView(R.id.count_box_layout)
    public LinearLayout count_box_layout;
    @BindView(R.id.count_box_tv)
    public TextView count_box_tv;

    /**
     * Protected and taking no view, like ProductViewHolder2's constructor, so only this package or
     * a subclass can call it.
     */
    protected ShopCartHolder() {
        super(null);
    }

}
