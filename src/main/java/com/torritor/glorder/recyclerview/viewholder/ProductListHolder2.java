/*
 * Holds the views of a product list item in a second layout: a Fresco picture view, an image view,
 * a price row container, and text views for name, number, prices, storage, tags and label/value
 * pairs for rrp, wsp and mu. ButterKnife fills the public fields from their @BindView ids, and
 * they stay null until a binder runs.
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

public class ProductListHolder2 extends BaseViewHolder {
    @BindView(R.id.product_layout)
    public RelativeLayout product_layout;
    @BindView(R.id.product_pic_iv)
    public SimpleDraweeView product_pic_iv;
    @BindView(R.id.product_name_tv)
    public TextView product_name_tv;
    @BindView(R.id.product_no_tv)
    public TextView product_no_tv;
    @BindView(R.id.product_origin_price_tv)
    public TextView product_origin_price_tv;
    @BindView(R.id.product_price_tv)
    public TextView product_price_tv;
    @BindView(R.id.promotion_tv)
    public TextView promotion_tv;
    @BindView(R.id.new_tv)
    public TextView new_tv;
    @BindView(R.id.product_storage)
    public TextView product_storage;
    @BindView(R.id.product_collect_iv)
    public ImageView product_collect_iv;
    @BindView(R.id.product_price_ll)
    public LinearLayout product_price_ll;
    @BindView(R.id.product_rrp_tag_tv)
    public TextView product_rrp_tag_tv;
    @BindView(R.id.product_rrp_tv)
    public TextView product_rrp_tv;
    @BindView(R.id.product_wsp_tag_tv)
    public TextView product_wsp_tag_tv;
    @BindView(R.id.product_wsp_tv)
    public TextView product_wsp_tv;
    @BindView(R.id.product_mu_tag_tv)
    public TextView product_mu_tag_tv;
    @BindView(R.id.product_mu_tv)
    public TextView product_mu_tv;

    /**
     * Takes no item view and passes null to BaseViewHolder. Because the constructor is protected,
     * it can be called only from this package or from a subclass.
     */
    protected ProductListHolder2() {
        super(null);
    }
}
