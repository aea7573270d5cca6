package com.torritor.glorder.recyclerview.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.recyclerview.BaseViewHolder;

/**
 * Holder for one size entry inside a pop box colour, showing its name and number.
 */
public class ProductInfoPopBoxColorItemHolder extends BaseViewHolder {
	@BindView
	public TextView tv_box_size_name;
	@BindView
	public TextView tv_box_size_num;

	public ProductInfoPopBoxColorItemHolder(View view) {
		super(view);
	}
}
