/*
 * Holds the views of one color row in the product info popup: a name and a ditto text, a
 * minus/count/plus selector, a divider image and a nested RecyclerView. A ButterKnife binder fills
 * the public fields from their @BindView ids, and they stay null until it runs.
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

public class ProductInfoPopColorHolder extends BaseViewHolder {
    @BindView(R.id.rl_product_info_pop_color)
    public RelativeLayout rl_color;
    @BindView(R.id.tv_product_info_pop_color_name)
    public TextView tv_color_name;
    @BindView(R.id.tv_product_info_pop_color_ditto)
    public TextView tv_color_ditto;
    @BindView(R.id.ll_product_info_pop_color_select_num)
    public LinearLayout ll_color_select_num;
    @BindView(R.id.iv_product_info_pop_color_select_sub)
    public ImageView iv_color_select_sub;
    @BindView(R.id.tv_product_info_pop_color_select_num)
    public TextView tv_color_select_num;
    @BindView(R.id.iv_product_info_pop_color_select_add)
    public ImageView iv_color_select_add;
    @BindView(R.id.iv_product_info_pop_color_line)
    public ImageView iv_color_line;
    @BindView(R.id.rv_product_info_pop_size_list)
    public RecyclerView rv_size_list;
    /**
     * Passes the item view to BaseViewHolder and sets no field itself.
     */
    public ProductInfoPopColorHolder(View itemView) {
        super(itemView);
    }
}
