/*
 * Renders saved addresses as cards with contact, receive address, a city/post code/country block,
 * a default-address toggle and edit and delete actions that can be hidden. BaseRecyclerAdapter
 * hands each item to onBindItem, which casts it and delegates to bindAddress. Taps are reported as
 * positions to four listeners, each set through its own setter and each skipped while unset. A tap
 * on the default toggle is reported only for an address that is not already the default.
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
import com.torritor.glorder.recyclerview.viewholder.AddressListHolder;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.StringUtils;

public class AddressListAdapter extends BaseRecyclerAdapter {

    /**
     * Any of these listeners may stay null; every click handler checks before calling.
     */
    private OnDeleteClickListener deleteListener;
    private OnDefaultClickListener defaultListener;
    private OnEditClickListener editListener;
    private OnItemClickListener itemClickListener;

    public AddressListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, Object item, int position) {
        AddressListHolder addressHolder = (AddressListHolder) holder;
        AddressInfo addressInfo = (AddressInfo) item;
        bindAddress(addressHolder, addressInfo, position);
    }

    protected void bindAddress(AddressListHolder holder, final AddressInfo info, final int position) {
        // Labels are looked up through LanguageUtils by key, with the bundled string resource as
        // the fallback.
        LanguageUtils.setLangText("def_addr", R.string.def_addr, holder.default_addr_tv);
        LanguageUtils.setLangText("del", R.string.del, holder.addr_del_tv);
        LanguageUtils.setLangText("edit", R.string.edit, holder.addr_edit_tv);
        // Is_pc_add "0" shows delete and edit and "1" hides both; any other value leaves whatever
        // visibility the recycled view last had.
        if ("0".equals(info.getIs_pc_add())) {
            holder.delete_layout.setVisibility(View.VISIBLE);
            holder.edit_layout.setVisibility(View.VISIBLE);
        } else if ("1".equals(info.getIs_pc_add())) {
            holder.delete_layout.setVisibility(View.GONE);
            holder.edit_layout.setVisibility(View.GONE);
        }

        // Contact and receive address are formatted and trimmed, then each gets its own view,
        // hidden when the trimmed text is empty.
        String contact = StringUtils.formatHtmlText(info.getContact()).trim();
        String city = StringUtils.formatHtmlText(info.getReceive_addr()).trim();
        String contactCity = contact;
        if (!StringUtils.isEmpty(city)) {
            contactCity += " ," + city;
        }
        if (StringUtils.isEmpty(contact)) {
            holder.tv_address_name.setVisibility(View.GONE);
        } else {
            holder.tv_address_name.setVisibility(View.VISIBLE);
            holder.tv_address_name.setText(contact);
        }
        if (StringUtils.isEmpty(city)) {
            holder.tv_address_city.setVisibility(View.GONE);
        } else {
            holder.tv_address_city.setVisibility(View.VISIBLE);
            holder.tv_address_city.setText(city);
        }

        // Joins city, post code and country, skipping empty parts. With plain-text fields, city
        // "Paris", post code "75001" and country "France" give "Paris ,75001 \nFrance"; an empty
        // city gives "75001 \nFrance"; only a country gives "France". Post code and country are
        // tested for emptiness before formatting, and the city name is not trimmed.
        String cityCountry = StringUtils.formatHtmlText(info.getCity_name());
        if (!StringUtils.isEmpty(info.getPost_code())) {
            if (StringUtils.isEmpty(cityCountry)) {
                cityCountry = StringUtils.formatHtmlText(info.getPost_code()).trim();
            } else {
                cityCountry = cityCountry + " ," + StringUtils.formatHtmlText(info.getPost_code()).trim();
            }
        }
        if (!StringUtils.isEmpty(info.getCountry_name())) {
            if (StringUtils.isEmpty(cityCountry)) {
                cityCountry = StringUtils.formatHtmlText(info.getCountry_name()).trim();
            } else {
                cityCountry = cityCountry + " \n" + StringUtils.formatHtmlText(info.getCountry_name()).trim();
            }
        }
        // The block is hidden only when all three parts were empty.
        if (StringUtils.isEmpty(cityCountry)) {
            holder.address_info_tv.setVisibility(View.GONE);
        } else {
            holder.address_info_tv.setVisibility(View.VISIBLE);
            holder.address_info_tv.setText(cityCountry);
        }
        // "1" marks the default address with the selected icon and the accent colour; any other
        // value shows the unselected icon and normal text colour.
        if (info.getIs_default().equals("1")) {
            holder.default_addr_iv.setImageResource(R.mipmap.shop_cart_selected);
            holder.default_addr_tv.setTextColor(context.getResources().getColor(R.color.color_cdac77));
        } else {
            holder.default_addr_iv.setImageResource(R.mipmap.shop_cart_unselect);
            holder.default_addr_tv.setTextColor(context.getResources().getColor(R.color.text_normal));
        }
        // Every handler captures the bind-time position, so listeners receive the index the row
        // had when it was last bound.
        holder.ll_item_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        // Tapping the icon of the current default does nothing, so the listener is told only about
        // a switch to a different address.
        holder.default_addr_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"1".equals(info.getIs_default())) {
                    if (defaultListener != null) {
                        defaultListener.onDefaultClick(position);
                    }
                }
            }
        });
        holder.edit_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editListener != null) {
                    editListener.onEditClick(position);
                }
            }
        });
        holder.delete_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteListener != null) {
                    deleteListener.onDeleteClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @NonNull
    public AddressListHolder inflateHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows use item_list_address; attachToRoot is false because RecyclerView attaches the view
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_address, parent, false);
        return new AddressListHolder(view);
    }

    public void setOnDeleteListener(OnDeleteClickListener listener) {
        deleteListener = listener;
    }

    public void setOnDefaultListener(OnDefaultClickListener listener) {
        defaultListener = listener;
    }

    public void setOnEditListener(OnEditClickListener listener) {
        this.editListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnDeleteClickListener {
        public void onDeleteClick(int position);
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public interface OnEditClickListener {
        public void onEditClick(int position);
    }

    public interface OnDefaultClickListener {
        public void onDefaultClick(int position);
    }
}
