/*
 * Holds the views of one size row in the product info popup: name, stock and ditto texts, a
 * minus/count/plus selector and a divider image. ButterKnife fills the public fields from their
 * @BindView ids. Unlike the box and color rows, this row has no nested list.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;

public class ProductInfoPopSizeHolder extends BaseViewHolder {
    @BindView(R.id.rl_product_info_pop_size)
    public RelativeLayout rl_product_info_pop_size;
    @BindView(R.id.tv_product_info_pop_size_name)
    public TextView tv_size_name;
    @BindView(R.id.tv_product_info_pop_size_stock)
    public TextView tv_size_stock;
    @BindView(R.id.tv_product_info_pop_size_ditto)
    public TextView tv_size_ditto;
    @BindView(R.id.ll_product_info_pop_size_select_num)
    public LinearLayout ll_size_select_num;
    @BindView(R.id.iv_product_info_pop_size_select_sub)
    public ImageView iv_size_select_sub;
    @BindView(R.id.tv_product_info_pop_size_select_num)
    public TextView tv_size_select_num;
    @BindView(R.id.iv_product_info_pop_size_select_add)
    public ImageView iv_size_select_add;
    @BindView(R.id.iv_product_info_pop_size_line)
    public ImageView iv_size_line;
    /**
     * Passes the item view to BaseViewHolder and sets no field itself.
     */
    public ProductInfoPopSizeHolder(View itemView) {
        super(itemView);
    }
}
