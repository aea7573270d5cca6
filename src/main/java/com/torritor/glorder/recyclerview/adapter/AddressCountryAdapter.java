/*
 * Shows a list of Country entries, each as one text row from the item_list_text layout, and
 * reports a tapped row's position to the listener set through setOnCountryClickListener.
 * BaseRecyclerAdapter supplies the items and calls onBindItem, which casts the holder and item
 * before bindCountry fills the row.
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
import com.torritor.glorder.recyclerview.BaseRecyclerAdapter;
import com.torritor.glorder.recyclerview.BaseViewHolder;
import com.torritor.glorder.recyclerview.viewholder.AddressCountryHolder;

public class AddressCountryAdapter extends BaseRecyclerAdapter {

    /**
     * Receives row taps; it must be set before any row can be tapped, because the click handler
     * calls it directly.
     */
    private OnCountryClickListener listener;

    public AddressCountryAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, Object item, int position) {
        AddressCountryHolder countryHolder = (AddressCountryHolder) holder;
        Country country = (Country) item;
        bindCountry(countryHolder, country, position);
    }

    /**
     * The row shows the district name, and the click handler captures the position passed at bind
     * time, so the listener gets the index the row had when it was last bound.
     */
    protected void bindCountry(AddressCountryHolder holder, Country country, final int position) {
        holder.text.setText(country.getDistrict_name());
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCountryClick(v, position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @NonNull
    public AddressCountryHolder inflateHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent and attachToRoot false gives the row the parent's layout params
        // while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_text, parent, false);
        return new AddressCountryHolder(view);
    }

    public void setOnCountryClickListener(OnCountryClickListener listener) {
        this.listener = listener;
    }

    public interface OnCountryClickListener {
        void onCountryClick(View view, int position);
    }
}
