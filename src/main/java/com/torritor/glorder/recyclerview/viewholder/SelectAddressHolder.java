/*
 * Holds the single name text view of an address row, bound by SelectAddressHolder_ViewBinding from
 * the id on the field.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;

public class SelectAddressHolder extends BaseViewHolder {
    @BindView(R.id.tv_select_address_name)
    public TextView tv_name;

    public SelectAddressHolder(View itemView) {
        super(itemView);
    }
}
