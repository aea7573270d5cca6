/*
 * Row holder with one public TextView bound by ButterKnife to R.id.text, filled in by
 * AddressSelectHolder_ViewBinding.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;

public class AddressSelectHolder extends BaseViewHolder {

    @BindView(R.id.text)
    public TextView text;

    public AddressSelectHolder(View itemView) {
        super(itemView);
    }
}
