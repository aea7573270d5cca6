package com.torritor.glorder.recyclerview.viewholder;

import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.recyclerview.BaseViewHolder;

/**
 * Holder for one parameter row of an order product. It too is created with a null view.
 */
public class OrderInfoParamsHolder extends BaseViewHolder {
    @BindView
    public TextView product_param_tv1;    //商品属性
    @BindView
    public TextView product_param_tv2;    //商品属性值
    @BindView
    public TextView product_num_tv;    //商品属性数量

    /**
     * This protected constructor is the only one, and it passes null as the view.
     */
    protected OrderInfoParamsHolder() {
        super(null);
    }
}
