/*
 * Row holder with eleven public views bound by ButterKnife: name, city and info texts, an icon and
 * label for the default address, and the edit and delete areas with their labels.
 * AddressListHolder_ViewBinding fills these fields from the row and clears them on unbind.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;

public class AddressListHolder extends BaseViewHolder {

    @BindView(R.id.ll_item_address)
    public LinearLayout ll_item_address;
    /**
     * Two field names drop the "item" part of their ids: tv_address_name binds
     * R.id.tv_item_address_name and tv_address_city binds R.id.tv_item_address_city.
     */
    @BindView(R.id.tv_item_address_name)
    public TextView tv_address_name;
    @BindView(R.id.tv_item_address_city)
    public TextView tv_address_city;
    @BindView(R.id.address_info_tv)
    public TextView address_info_tv;
    @BindView(R.id.default_addr_iv)
    public ImageView default_addr_iv;
    @BindView(R.id.rl_list_address)
    public RelativeLayout rl_list_address;
    @BindView(R.id.default_addr_tv)
    public TextView default_addr_tv;
    @BindView(R.id.edit_layout)
    public LinearLayout edit_layout;
    @BindView(R.id.delete_layout)
    public LinearLayout delete_layout;
    @BindView(R.id.addr_del_tv)
    public TextView addr_del_tv;
    @BindView(R.id.addr_edit_tv)
    public TextView addr_edit_tv;

    public AddressListHolder(View itemView) {
        super(itemView);
    }
}
