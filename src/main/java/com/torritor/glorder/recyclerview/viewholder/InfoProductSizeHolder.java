package com.torritor.glorder.recyclerview.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.recyclerview.BaseViewHolder;

/**
 * Holder for one size row in the colour's nested size list. It has its own quantity stepper and a
 * stock label.
 */
public class InfoProductSizeHolder extends BaseViewHolder {
	@BindView
	public TextView tv_size_name;
	@BindView
	public TextView tv_size_stock;
	@BindView
	public TextView tv_size_ditto;
	@BindView
	public RelativeLayout rl_info_product_size;
	/**
	 * The sub, num and add fields below form the quantity stepper for this size.
	 */
	@BindView
	public LinearLayout ll_size_select_num;
	@BindView
	public TextView tv_size_select_sub;
	@BindView
	public TextView tv_size_select_num;
	@BindView
	public TextView tv_size_select_add;
	@BindView
	public ImageView iv_size_line;

	public InfoProductSizeHolder(View view) {
		super(view);
	}
}
