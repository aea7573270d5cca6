/*
 * Holds the container, picture and colour-name views of one picture-list item as public fields.
 * ProductPicListViewHolder_ViewBinding fills these fields from the layout ids in the annotations.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

public class ProductPicListViewHolder extends BaseViewHolder{
    @BindView(R.id.rl_product_pic_list)
    public RelativeLayout rl_product_pic_list;
    /**
     * The field names differ from their layout ids, so search by the id when matching these views
     * to the layout.
     */
    @BindView(R.id.sdv_product_info_item_pic)
    public SimpleDraweeView sdv_item_pic;
    @BindView(R.id.tv_product_info_item_color_name)
    public TextView tv_item_color_name;

    public ProductPicListViewHolder(View itemView) {
        super(itemView);
    }
}
