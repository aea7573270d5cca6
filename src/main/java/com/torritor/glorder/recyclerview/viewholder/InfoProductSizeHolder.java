/*
 * Holds the views of a row whose ids all carry info_product_size, for ButterKnife to fill. The
 * nine public fields cover a name, a stock label, a ditto label, the row layout, a quantity
 * control made of a sub, number and add view, and a line image. InfoProductSizeHolder_ViewBinding
 * writes them and clears them.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;

public class InfoProductSizeHolder extends BaseViewHolder {
	@BindView(R.id.tv_info_product_size_name)
	public TextView tv_size_name;
	@BindView(R.id.tv_info_product_size_stock)
	public TextView tv_size_stock;
	@BindView(R.id.tv_info_product_size_ditto)
	public TextView tv_size_ditto;
	/**
	 * Unlike its siblings, this field keeps the id's full name, rl_info_product_size, which is
	 * also the name used in the binding's error text.
	 */
	@BindView(R.id.rl_info_product_size)
	public RelativeLayout rl_info_product_size;
	@BindView(R.id.ll_info_product_size_select_num)
	public LinearLayout ll_size_select_num;
	@BindView(R.id.tv_info_product_size_select_sub)
	public TextView tv_size_select_sub;
	@BindView(R.id.tv_info_product_size_select_num)
	public TextView tv_size_select_num;
	@BindView(R.id.tv_info_product_size_select_add)
	public TextView tv_size_select_add;
	@BindView(R.id.iv_info_product_size_line)
	public ImageView iv_size_line;

	public InfoProductSizeHolder(View view) {
		super(view);
	}
}
