/*
 * Row holder with one public TextView bound by ButterKnife to R.id.text and filled in by
 * AddressCountryHolder_ViewBinding.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;

public class AddressCountryHolder extends BaseViewHolder {

	@BindView(R.id.text)
	public TextView text;

	public AddressCountryHolder(View itemView) {
		super(itemView);
	}
}
