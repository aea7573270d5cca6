/*
 * Holds one ImageView, iv_pic, which ButterKnife fills from the view with id iv_item_home_pic.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;

public class HomePicsHolder extends BaseViewHolder {
	@BindView(R.id.iv_item_home_pic)
	public ImageView iv_pic;

	public HomePicsHolder(View view) {
		super(view);
	}
}
