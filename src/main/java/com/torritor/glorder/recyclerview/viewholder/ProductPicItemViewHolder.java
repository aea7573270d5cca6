/*
 * Holds the single Fresco SimpleDraweeView of one picture item in the product info screen, filled
 * by ButterKnife from its @BindView id.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.view.View;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

public class ProductPicItemViewHolder extends BaseViewHolder {
    @BindView(R.id.sdv_product_info_item_pic)
    public SimpleDraweeView sdv_item_pic;
    public ProductPicItemViewHolder(View itemView) {
        super(itemView);
    }
}
