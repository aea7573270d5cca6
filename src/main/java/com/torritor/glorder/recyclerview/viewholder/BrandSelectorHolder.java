/*
 * Row holder with a container layout and an image view bound by ButterKnife, filled in by
 * BrandSelectorHolder_ViewBinding.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;

public class BrandSelectorHolder extends BaseViewHolder {

    @BindView(R.id.rl_item_brand_selector)
    public RelativeLayout rl_item_brand_selector;
    @BindView(R.id.iv_item_brand_selector)
    public ImageView iv_item_brand_selector;

    public BrandSelectorHolder(View itemView) {
        super(itemView);
    }
}
