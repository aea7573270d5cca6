/*
 * Holds two TextViews for a size entry, one for its number and one for its name, which the
 * matching binding class fills by layout id.
 */
package com.torritor.glorder.recyclerview.viewholder.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;

public class ShopCartBoxColorItemHolder extends BaseViewHolder {
    @BindView(R.id.tv_shop_cart_box_size_num) public TextView tv_box_size_num;
    @BindView(R.id.tv_shop_cart_box_size_name) public TextView tv_box_size_name;

    public ShopCartBoxColorItemHolder(View itemView) {
        super(itemView);
    }
}
