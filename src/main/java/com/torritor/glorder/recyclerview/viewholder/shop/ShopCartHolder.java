/*
 * Keeps direct references to the 31 views of one shopping-cart product row, so code filling the
 * row can reach them without repeated lookups. Each @BindView pairs a public field with a layout
 * id. ShopCartHolder_ViewBinding assigns all 31 fields in its constructor and nulls them in
 * unbind, so each field is null until that binding has run and again after unbind. Adding or
 * renaming a view means changing the annotation here, the layout, and both halves of that binding
 * together.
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

public class ShopCartHolder extends BaseViewHolder {

    /**
     * Field names often drop the shop_cart part of their ids; for example, rl_product_select binds
     * rl_shop_cart_product_select. The id in the annotation, not the field name, decides which
     * view is found.
     */
    @BindView(R.id.sml_shop_cart_product)
    public SwipeMenuLayout sml_shop_cart_product;
    @BindView(R.id.ll_shop_cart_product)
    public LinearLayout ll_shop_cart_product;

    @BindView(R.id.rl_shop_cart_product_select)
    public RelativeLayout rl_product_select;
    @BindView(R.id.iv_shop_cart_product_select)
    public ImageView iv_product_select;
    @BindView(R.id.view_shop_cart_product)
    public View view_product;

    @BindView(R.id.rl_shop_cart_product_info)
    public RelativeLayout rl_product_info;
    @BindView(R.id.iv_shop_cart_product_pic)
    public ImageView iv_product_pic;
    @BindView(R.id.tv_shop_cart_product_name)
    public TextView tv_product_name;
    @BindView(R.id.tv_shop_cart_product_no)
    public TextView tv_product_no;
    @BindView(R.id.tv_shop_cart_product_price)
    public TextView tv_product_price;
    @BindView(R.id.tv_shop_cart_product_promotion)
    public TextView tv_product_promotion;
    @BindView(R.id.tv_shop_cart_product_new)
    public TextView tv_product_new;
    @BindView(R.id.tv_shop_cart_product_ordered)
    public TextView tv_product_ordered;
    @BindView(R.id.tv_shop_cart_product_num)
    public TextView tv_product_num;

    @BindView(R.id.rl_shop_cart_product_select_num)
    public RelativeLayout rl_product_select_num;
    @BindView(R.id.tv_shop_cart_product_num_sub)
    public TextView tv_product_num_sub;
    @BindView(R.id.tv_shop_cart_product_num_add)
    public TextView tv_product_num_add;
    @BindView(R.id.tv_shop_cart_product_select_num)
    public TextView tv_product_select_num;

    @BindView(R.id.iv_shop_cart_product_collection)
    public ImageView iv_product_collection;
    @BindView(R.id.iv_shop_cart_product_delete)
    public ImageView iv_product_delete;

    /**
     * Two nested RecyclerViews sit inside this row. Only the views are held here; their adapters
     * and contents are supplied by other code.
     */
    @BindView(R.id.ll_shop_cart_product_list)
    public LinearLayout ll_product_list;
    @BindView(R.id.rv_shop_cart_product_color_list)
    public RecyclerView rv_product_color_list;
    @BindView(R.id.rv_shop_cart_product_box_list)
    public RecyclerView rv_product_box_list;

    @BindView(R.id.ll_shop_cart_product_count)
    public LinearLayout ll_product_count;
    @BindView(R.id.ll_shop_cart_product_count_box)
    public LinearLayout ll_product_count_box;
    @BindView(R.id.tv_shop_cart_product_count_box_tag)
    public TextView tv_product_count_box_tag;
    @BindView(R.id.tv_shop_cart_product_count_box)
    public TextView tv_product_count_box;
    @BindView(R.id.tv_shop_cart_product_count_quantity_tag)
    public TextView tv_product_count_quantity_tag;
    @BindView(R.id.tv_shop_cart_product_count_quantity)
    public TextView tv_product_count_quantity;
    @BindView(R.id.tv_shop_cart_product_count_money)
    public TextView tv_product_count_money;

    @BindView(R.id.iv_line)
    public ImageView iv_line;


    /**
     * Only hands the row view to BaseViewHolder. The annotated fields read null until
     * ShopCartHolder_ViewBinding has run for this holder.
     */
    public ShopCartHolder(View itemView) {
        super(itemView);
    }
}
