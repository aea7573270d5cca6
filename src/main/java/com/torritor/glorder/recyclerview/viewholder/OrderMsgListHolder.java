package com.torritor.glorder.recyclerview.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.recyclerview.BaseViewHolder;

/**
 * Holder for one row in the order message list.
 */
public class OrderMsgListHolder extends BaseViewHolder {
	@BindView
	public LinearLayout ll_item;
	@BindView
	public TextView tv_item_order_num;
	/**
	 * The dot is a TextView, not an image. The binding checks for TextView.
	 */
	@BindView
	public TextView tv_item_dot;
	@BindView
	public TextView tv_item_state;
	@BindView
	public TextView tv_item_time;

	public OrderMsgListHolder(View view) {
		super(view);
	}
}
