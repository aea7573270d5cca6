/*
 * Holds two TextViews bound by ButterKnife to ids carrying product_info_pop_box_size, a name and a
 * number, even though the class name says color item.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;

public class ProductInfoPopBoxColorItemHolder extends BaseViewHolder {
	@BindView(R.id.tv_product_info_pop_box_size_name)
	public TextView tv_box_size_name;
	@BindView(R.id.tv_product_info_pop_box_size_num)
	public TextView tv_box_size_num;

	public ProductInfoPopBoxColorItemHolder(View view) {
		super(view);
	}
}
