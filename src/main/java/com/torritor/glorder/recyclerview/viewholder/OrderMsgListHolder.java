/*
 * Holds the views of an order message row for ButterKnife to fill: the row layout and text views
 * for order number, dot, state and time. OrderMsgListHolder_ViewBinding writes and clears these
 * five fields.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;

public class OrderMsgListHolder extends BaseViewHolder {
	@BindView(R.id.ll_order_msg_item)
	public LinearLayout ll_item;
	@BindView(R.id.tv_order_msg_item_order_num)
	public TextView tv_item_order_num;
	@BindView(R.id.tv_order_msg_item_dot)
	public TextView tv_item_dot;
	@BindView(R.id.tv_order_msg_item_state)
	public TextView tv_item_state;
	@BindView(R.id.tv_order_msg_item_time)
	public TextView tv_item_time;

	/**
	 * The view is handed to BaseViewHolder unchanged; the fields are assigned only once a binding
	 * runs.
	 */
	public OrderMsgListHolder(View view) {
		super(view);
	}
}
