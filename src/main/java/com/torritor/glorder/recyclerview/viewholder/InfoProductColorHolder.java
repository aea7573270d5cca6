package com.torritor.glorder.recyclerview.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.recyclerview.BaseViewHolder;

/**
 * Holder for one colour row of a product. It carries a quantity stepper and a nested size list.
 */
public class InfoProductColorHolder extends BaseViewHolder {
	@BindView
	public RelativeLayout rl_color;
	@BindView
	public TextView tv_color_name;
	@BindView
	public TextView tv_color_ditto;
	/**
	 * The sub, num and add fields below form the quantity stepper inside this layout.
	 */
	@BindView
	public LinearLayout ll_color_select_num;
	@BindView
	public TextView tv_color_select_sub;
	@BindView
	public TextView tv_color_select_num;
	@BindView
	public TextView tv_color_select_add;
	@BindView
	public ImageView iv_color_line;
	/**
	 * Nested list of sizes for this colour. Its rows use InfoProductSizeHolder.
	 */
	@BindView
	public RecyclerView rv_size_list;

	public InfoProductColorHolder(View view) {
		super(view);
	}
}
