/*
 * Lists addresses for the user to pick from, each row being one text block with the non-empty
 * fields on separate lines, and reports the tapped row's position to OnAddressSelectListener.
 * BaseRecyclerAdapter supplies the items through onBindItem, which casts them and delegates to
 * bindAddress.
 */
package com.torritor.glorder.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.glorder.R;
import com.torritor.glorder.entity.address.AddressInfo;
import com.torritor.glorder.recyclerview.BaseRecyclerAdapter;
import com.torritor.glorder.recyclerview.BaseViewHolder;
import com.torritor.glorder.recyclerview.viewholder.AddressSelectHolder;
import com.torritor.glorder.util.StringUtils;

public class AddressSelectAdapter extends BaseRecyclerAdapter {

    /**
     * Called directly on every tap, so it must be set before rows can be tapped.
     */
    private OnAddressSelectListener listener;

    public AddressSelectAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, Object item, int position) {
        AddressSelectHolder addressHolder = (AddressSelectHolder) holder;
        AddressInfo addressInfo = (AddressInfo) item;
        bindAddress(addressHolder, addressInfo, position);
    }

    protected void bindAddress(AddressSelectHolder holder, AddressInfo addressInfo, final int position) {
        // Each field goes through formatLine, so an empty field contributes nothing instead of a
        // blank line.
        String name = formatLine(addressInfo.getContact());
        String street1 = formatLine(addressInfo.getStreet1());
        String street2 = formatLine(addressInfo.getStreet2());
        String city = formatLine(addressInfo.getCity_name());
        String province = formatLine(addressInfo.getProvince_name());
        String country = formatLine(addressInfo.getCountry_name());
        String postCode = formatLine(addressInfo.getPost_code());
        String phone = formatLine(addressInfo.getPhone());
        String mobile = formatLine(addressInfo.getMobile());
        String email =formatLine(addressInfo.getEmail());
        // Fields appear in the order name, streets, city, province, country, post code, phone,
        // mobile, email. The final trim drops the newline after the last non-empty field; with
        // plain-text input, contact "Ann" and city "Lyon" alone give "Ann\nLyon\n", shown as
        // "Ann\nLyon".
        holder.text.setText((name + street1 + street2 + city + province + country + postCode + phone + mobile + email).trim());
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @NonNull
    public AddressSelectHolder inflateHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_address_select, parent, false);
        return new AddressSelectHolder(view);
    }

    /**
     * Returns an empty string for an empty field, otherwise the formatted text followed by a
     * newline.
     */
    private String formatLine(String word) {
        if (!StringUtils.isEmpty(word)) {
            return StringUtils.formatHtmlText(word) + "\n";
        } else {
            return "";
        }
    }

    public void setOnAddressSelectListener(OnAddressSelectListener listener) {
        this.listener = listener;
    }

    public interface OnAddressSelectListener {
        void onSelect(int position);
    }
}
