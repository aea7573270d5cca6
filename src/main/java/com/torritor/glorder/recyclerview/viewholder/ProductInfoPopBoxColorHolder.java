package com.torritor.glorder.recyclerview.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.recyclerview.BaseViewHolder;

/**
 * Holder for one colour in the product info pop box. It has a nested list whose rows use
 * ProductInfoPopBoxColorItemHolder.
 */
public class ProductInfoPopBoxColorHolder extends BaseViewHolder {
	@BindView
	public LinearLayout ll_box_color;
	@BindView
	public TextView tv_box_color_name;
	/**
	 * Nested list for this colour. It is looked up inside the colour row.
	 */
	@BindView
	public RecyclerView rv_box_color;

	public ProductInfoPopBoxColorHolder(View view) {
		super(view);
	}
}
