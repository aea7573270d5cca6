/*
 * Holds the views of one shop list row, a shop image, its name and a delete icon, which the
 * matching binding class finds by id and assigns to these fields.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;

public class ShopListHolder extends BaseViewHolder {
    @BindView(R.id.shop_iv)
    public ImageView shop_iv;

    @BindView(R.id.shop_name_tv)
    public TextView shop_name_tv;

    @BindView(R.id.delete_iv)
    public ImageView delete_iv;

    public ShopListHolder(View itemView) {
        super(itemView);
    }

}
