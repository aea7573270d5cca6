/*
 * Holds the views of an order line for ButterKnife to fill: product picture, name, number, price,
 * a count label, a parameter layout and a nested RecyclerView. OrderInfoHolder_ViewBinding writes
 * these seven fields and later clears them.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;

public class OrderInfoHolder extends BaseViewHolder {
    @BindView(R.id.product_pic_iv)
    public ImageView product_pic_iv;    //商品图片
    @BindView(R.id.product_name_tv)
    public TextView product_name_tv;    //商品名称
    @BindView(R.id.product_no_tv)
    public TextView product_no_tv;   //商品货号
    @BindView(R.id.product_price_tv)
    public TextView product_price_tv;    //商品价格
    @BindView(R.id.num_tv)
    public TextView num_tv;
    @BindView(R.id.param_layout)
    public LinearLayout param_layout;
    @BindView(R.id.params_recyclerview)
    public RecyclerView params_recyclerview;    //商品规格属性选择

    /**
     * The only constructor is protected and takes no view; it passes null to BaseViewHolder, so
     * only this package or subclasses can create instances.
     */
    protected OrderInfoHolder() {
        super(null);
    }
}
