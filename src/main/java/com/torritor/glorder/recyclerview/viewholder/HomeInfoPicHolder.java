/*
 * Holds a single image view for a row; ButterKnife fills sdv_item_pic from the view with id
 * sdv_home_info_item_pic.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.view.View;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeInfoPicHolder extends BaseViewHolder {
	@BindView(R.id.sdv_home_info_item_pic)
	public SimpleDraweeView sdv_item_pic;

	public HomeInfoPicHolder(View view) {
		super(view);
	}
}
