/*
 * Connects an AddressListHolder to its row view. The constructor looks up each of the eleven ids
 * in the source view and assigns it to the matching field. unbind sets every field back to null,
 * so the holder no longer refers to the row views.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class AddressListHolder_ViewBinding implements Unbinder {
    private AddressListHolder target;

    @UiThread
    public AddressListHolder_ViewBinding(AddressListHolder target, View source) {
        // target is kept only so that unbind can find the holder later.
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, so a layout
        // without one of these ids fails here, when the row is bound.
        target.ll_item_address = Utils.findRequiredViewAsType(source, R.id.ll_item_address, "field 'll_item_address'", LinearLayout.class);
        target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_item_address_name, "field 'tv_address_name'", TextView.class);
        target.tv_address_city = Utils.findRequiredViewAsType(source, R.id.tv_item_address_city, "field 'tv_address_city'", TextView.class);
        target.address_info_tv = Utils.findRequiredViewAsType(source, R.id.address_info_tv, "field 'address_info_tv'", TextView.class);
        target.default_addr_iv = Utils.findRequiredViewAsType(source, R.id.default_addr_iv, "field 'default_addr_iv'", ImageView.class);
        target.rl_list_address = Utils.findRequiredViewAsType(source, R.id.rl_list_address, "field 'rl_list_address'", RelativeLayout.class);
        target.default_addr_tv = Utils.findRequiredViewAsType(source, R.id.default_addr_tv, "field 'default_addr_tv'", TextView.class);
        target.edit_layout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'edit_layout'", LinearLayout.class);
        target.delete_layout = Utils.findRequiredViewAsType(source, R.id.delete_layout, "field 'delete_layout'", LinearLayout.class);
        target.addr_del_tv = Utils.findRequiredViewAsType(source, R.id.addr_del_tv, "field 'addr_del_tv'", TextView.class);
        target.addr_edit_tv = Utils.findRequiredViewAsType(source, R.id.addr_edit_tv, "field 'addr_edit_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressListHolder target = this.target;
        // Clearing target first means a second unbind throws instead of running twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the holder's references to the row views.
        target.ll_item_address = null;
        target.tv_address_name = null;
        target.tv_address_city = null;
        target.address_info_tv = null;
        target.default_addr_iv = null;
        target.rl_list_address = null;
        target.default_addr_tv = null;
        target.edit_layout = null;
        target.delete_layout = null;
        target.addr_del_tv = null;
        target.addr_edit_tv = null;
    }
}
