/*
 * Shows a list of Country entries as selectable rows, highlighting those whose selected flag is
 * set and reporting a row tap to an OnAddressSelectListener as the row's position. The caller owns
 * the list and passes it in through setCountries. A tap changes no selection flag by itself, so
 * any change in highlight needs the list updated and the adapter refreshed.
 */
package com.torritor.glorder.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.glorder.R;
import com.torritor.glorder.entity.Country;
import com.torritor.glorder.recyclerview.viewholder.SelectAddressHolder;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Country> countries;
    private Context context;
    private OnAddressSelectListener listener;

    public AddressAdapter(Context context) {
        this.context = context;
    }

    /**
     * When no list has been set, returns a fresh empty list that the adapter does not keep, so
     * items added to it are never shown.
     */
    public List<Country> getCountries() {
        if (countries == null) {
            return new ArrayList<>();
        }
        return countries;
    }

    /**
     * Stores the caller's list as it is and redraws every row; later changes to that same list
     * show only after another notify call.
     */
    public void setCountries(List<Country> countries) {
        this.countries = countries;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_address, parent, false);
        return new SelectAddressHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectAddressHolder) {
            bindCountry((SelectAddressHolder) holder, position);
        }
    }

    private void bindCountry(SelectAddressHolder holder, int position) {
        Country country = countries.get(position);
        holder.tv_name.setText(country.getDistrict_name());
        // Both branches set a colour because holders are recycled; without the else branch a row
        // could keep the highlight of the country bound to it before.
        if (country.isSelected()) {
            holder.tv_name.setBackgroundColor(context.getResources().getColor(R.color.color_cdac77));
        } else {
            holder.tv_name.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position given at bind time; taps made before a listener is set are
                // ignored.
                if (listener != null) {
                    listener.onAddressSelected(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return countries == null ? 0 : countries.size();
    }

    public void setOnAddressSelectListener(OnAddressSelectListener listener) {
        this.listener = listener;
    }

    public interface OnAddressSelectListener {
        void onAddressSelected(int position);
    }


}
