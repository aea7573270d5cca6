/*
 * Holds three TextViews of a product parameter row, namely attribute, attribute value and count.
 * ButterKnife fills them through OrderInfoParamsHolder_ViewBinding.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;

public class OrderInfoParamsHolder extends BaseViewHolder {
    @BindView(R.id.product_param_tv1)
    public TextView product_param_tv1;    //商品属性
    @BindView(R.id.product_param_tv2)
    public TextView product_param_tv2;    //商品属性值
    @BindView(R.id.product_num_tv)
    public TextView product_num_tv;    //商品属性数量

    /**
     * The protected no-arg constructor passes null to BaseViewHolder, so instances come only from
     * this package or subclasses.
     */
    protected OrderInfoParamsHolder() {
        super(null);
    }
}
