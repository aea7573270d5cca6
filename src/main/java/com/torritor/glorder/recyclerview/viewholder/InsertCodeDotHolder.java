/*
 * Holds one ImageView, iv_dot, which ButterKnife fills from the view with id iv_insert_code_dot.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;

public class InsertCodeDotHolder extends BaseViewHolder {

	@BindView(R.id.iv_insert_code_dot)
	public ImageView iv_dot;

	public InsertCodeDotHolder(View view) {
		super(view);
	}
}
