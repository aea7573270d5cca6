/*
 * Describes a second product cell. It has the same name, promotion, new tag, picture, number and
 * price views as ProductViewHolder, with no ordered tag. It adds a picture container, a collect
 * icon, a stock tag, number and name-number group, and the mu and rrp pairs under
 * product_-prefixed ids. ProductViewHolder2_ViewBinding assigns every field from its annotated id.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

public class ProductViewHolder2 extends BaseViewHolder{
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
    /**
     * ProductViewHolder has no matching picture container, so the layout bound here must supply
     * this extra id.
     */
    @BindView(R.id.product_pic_rl)
    public RelativeLayout product_pic_rl;
    @BindView(R.id.product_pic_sdv)
    public SimpleDraweeView product_pic_sdv;
    @BindView(R.id.product_collect_iv)
    public ImageView product_collect_iv;
    @BindView(R.id.product_no_tv)
    public TextView product_no_tv;
    @BindView(R.id.product_origin_price_tv)
    public TextView product_origin_price_tv;
    @BindView(R.id.product_price_tv)
    public TextView product_price_tv;
    @BindView(R.id.product_stock_ll)
    public LinearLayout product_stock_ll;
    @BindView(R.id.product_stock_tag_tv)
    public TextView product_stock_tag_tv;
    @BindView(R.id.product_stock_num_tv)
    public TextView product_stock_num_tv;
    /**
     * This field name does not echo its id, product_stock_name_num_tv, so use the id when matching
     * it to the layout.
     */
    @BindView(R.id.product_stock_name_num_tv)
    public TextView product_storage;
    @BindView(R.id.product_mu_tag_tv)
    public TextView product_mu_tag_tv;
    @BindView(R.id.product_mu_tv)
    public TextView product_mu_tv;
    @BindView(R.id.product_rrp_tag_tv)
    public TextView product_rrp_tag_tv;
    @BindView(R.id.product_rrp_tv)
    public TextView product_rrp_tv;
    @BindView(R.id.iv_grid_pruduct_hor_line)
    public ImageView iv_hor_line;
    @BindView(R.id.iv_grid_pruduct_ver_line)
    public ImageView iv_ver_line;

    /**
     * Protected and taking no view, so only this package or a subclass can construct one.
     */
    protected ProductViewHolder2() {
        super(null);
    }
}
