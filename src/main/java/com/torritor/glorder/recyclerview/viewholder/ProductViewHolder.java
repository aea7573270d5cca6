/*
 * Exposes the views of one product cell as public fields: name, promotion, new and ordered tags,
 * picture, number, prices, stock area, grid divider lines, collect icon, and the mu and rrp
 * tag/value pairs. ProductViewHolder_ViewBinding assigns the fields directly by the ids in their
 * annotations, so none of them can be private.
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
import com.facebook.drawee.view.SimpleDraweeView;

public class ProductViewHolder extends BaseViewHolder{
    @BindView(R.id.product_view_ll)
    public LinearLayout product_view_ll;
    @BindView(R.id.product_name_tv)
    public TextView product_name_tv;
    @BindView(R.id.promotion_ll)
    public LinearLayout promotion_ll;
    @BindView(R.id.promotion_tv)
    public TextView promotion_tv;
    @BindView(R.id.new_tv)
    public TextView new_tv;
    @BindView(R.id.ordered_tv)
    public TextView ordered_tv;
    @BindView(R.id.product_pic_sdv)
    public SimpleDraweeView product_pic_sdv;
    @BindView(R.id.product_no_tv)
    public TextView product_no_tv;
    @BindView(R.id.product_price_tv)
    public TextView product_price_tv;
    @BindView(R.id.product_origin_price_tv)
    public TextView product_origin_price_tv;
    @BindView(R.id.product_stock_rl)
    public RelativeLayout product_stock_rl;
    @BindView(R.id.product_stock_ll)
    public LinearLayout product_stock_ll;
    /**
     * These field names are shorter than their ids, so renaming a view in the layout means
     * changing the annotation, not the field.
     */
    @BindView(R.id.iv_grid_pruduct_hor_line)
    public ImageView iv_hor_line;
    @BindView(R.id.iv_grid_pruduct_ver_line)
    public ImageView iv_ver_line;

    /**
     * These five fields are declared apart from the others above but are bound the same way, after
     * the divider lines in the binding constructor.
     */
    @BindView(R.id.collect_iv)
    public ImageView collect_iv;
    @BindView(R.id.mu_tag_tv)
    public TextView mu_tag_tv;
    @BindView(R.id.mu_tv)
    public TextView mu_tv;
    @BindView(R.id.rrp_tag_tv)
    public TextView rrp_tag_tv;
    @BindView(R.id.rrp_tv)
    public TextView rrp_tv;

    public ProductViewHolder(View itemView) {
        super(itemView);
    }
}
