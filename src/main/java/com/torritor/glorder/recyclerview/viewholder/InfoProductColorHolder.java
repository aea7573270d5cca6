/*
 * Holds the views of a row whose ids all carry info_product_color, plus one nested list, for
 * ButterKnife to fill. The nine public fields are written by InfoProductColorHolder_ViewBinding
 * and nulled again by its unbind. They cover a name, a ditto label, a quantity control made of a
 * sub, number and add view, a line image and an inner RecyclerView.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;

public class InfoProductColorHolder extends BaseViewHolder {
	@BindView(R.id.rl_info_product_color)
	public RelativeLayout rl_color;
	@BindView(R.id.tv_info_product_color_name)
	public TextView tv_color_name;
	@BindView(R.id.tv_info_product_color_ditto)
	public TextView tv_color_ditto;
	@BindView(R.id.ll_info_product_color_select_num)
	public LinearLayout ll_color_select_num;
	@BindView(R.id.tv_info_product_color_select_sub)
	public TextView tv_color_select_sub;
	@BindView(R.id.tv_info_product_color_select_num)
	public TextView tv_color_select_num;
	@BindView(R.id.tv_info_product_color_select_add)
	public TextView tv_color_select_add;
	@BindView(R.id.iv_info_product_color_line)
	public ImageView iv_color_line;
	/**
	 * Only field whose id does not carry info_product_color; it is a RecyclerView nested inside
	 * each row of the outer list.
	 */
	@BindView(R.id.rv_info_product_size_list)
	public RecyclerView rv_size_list;

	public InfoProductColorHolder(View view) {
		super(view);
	}
}
