/*
 * Holds a layout, a name TextView and a nested RecyclerView whose ids carry
 * product_info_pop_box_color. ButterKnife fills them through
 * ProductInfoPopBoxColorHolder_ViewBinding.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;

public class ProductInfoPopBoxColorHolder extends BaseViewHolder {
	@BindView(R.id.ll_product_info_pop_box_color)
	public LinearLayout ll_box_color;
	@BindView(R.id.tv_product_info_pop_box_color_name)
	public TextView tv_box_color_name;
	@BindView(R.id.rv_product_info_pop_box_color)
	public RecyclerView rv_box_color;

	/**
	 * The view goes straight to BaseViewHolder; the three fields stay unset until a binding
	 * assigns them.
	 */
	public ProductInfoPopBoxColorHolder(View view) {
		super(view);
	}
}
