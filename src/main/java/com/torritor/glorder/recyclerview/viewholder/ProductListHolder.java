/*
 * Holds the views of one product list item: a Fresco SimpleDraweeView for the picture, an image
 * view, and text views for the product's name, number, prices, storage and tag labels. ButterKnife
 * fills the public fields from their @BindView ids. They stay null until a binder runs and become
 * null again after it unbinds.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

public class ProductListHolder extends BaseViewHolder {
    @BindView(R.id.product_layout)
    public RelativeLayout product_layout;
    /**
     * Fresco's drawee view, which is given an image URI or controller rather than being used as a
     * plain ImageView.
     */
    @BindView(R.id.product_pic_iv)
    public SimpleDraweeView product_pic_iv;
    @BindView(R.id.product_name_tv)
    public TextView product_name_tv;
    @BindView(R.id.product_no_tv)
    public TextView product_no_tv;
    @BindView(R.id.promotion_tv)
    public TextView promotion_tv;
    @BindView(R.id.new_tv)
    public TextView new_tv;
    @BindView(R.id.ordered_tv)
    public TextView ordered_tv;
    @BindView(R.id.product_price_tv)
    public TextView product_price_tv;
    @BindView(R.id.product_origin_price_tv)
    public TextView product_origin_price_tv;
    @BindView(R.id.product_storage)
    public TextView product_storage;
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

    public ProductListHolder(View itemView) {
        super(itemView);
    }

}
