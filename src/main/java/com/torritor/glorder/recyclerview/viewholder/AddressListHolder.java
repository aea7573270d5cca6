package com.torritor.glorder.recyclerview.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.recyclerview.BaseViewHolder;

/**
 * Holder for an address list row, with name, city, detail, default marker and edit and delete
 * actions.
 */
public class AddressListHolder extends BaseViewHolder {

    /**
     * The field names differ from the layout ids, for example tv_address_name comes from
     * tv_item_address_name. See AddressListHolder_ViewBinding.
     */
    @BindView
    public LinearLayout ll_item_address;
    @BindView
    public TextView tv_address_name;
    @BindView
    public TextView tv_address_city;
    @BindView
    public TextView address_info_tv;
    @BindView
    public ImageView default_addr_iv;
    @BindView
    public RelativeLayout rl_list_address;
    @BindView
    public TextView default_addr_tv;
    @BindView
    public LinearLayout edit_layout;
    @BindView
    public LinearLayout delete_layout;
    @BindView
    public TextView addr_del_tv;
    @BindView
    public TextView addr_edit_tv;

    public AddressListHolder(View itemView) {
        super(itemView);
    }
}
