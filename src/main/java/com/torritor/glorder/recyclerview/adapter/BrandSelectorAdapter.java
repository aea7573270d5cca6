/*
 * Shows brands as rows of images, each loaded by ImageUtils from the picture base URL joined with
 * the brand's pics value, and reports the tapped row's position through OnBrandClickListener.
 * Items arrive through setItems, which redraws every row.
 */
package com.torritor.glorder.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.glorder.R;
import com.torritor.glorder.entity.brand.BrandSelectorRs;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.recyclerview.viewholder.BrandSelectorHolder;
import com.torritor.glorder.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌选择 适配器
 */
public class BrandSelectorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<BrandSelectorRs> items;

    private OnBrandClickListener listener;

    public BrandSelectorAdapter(Context context) {
        this.context = context;
    }

    /**
     * With no list set this returns a new empty list, so changes to it do not reach the adapter.
     */
    public List<BrandSelectorRs> getItems() {
        if (items == null) {
            return new ArrayList<>();
        }
        return items;
    }

    public void setItems(List<BrandSelectorRs> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_brand_selector, parent, false);
        return new BrandSelectorHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BrandSelectorHolder) {
            bindBrand((BrandSelectorHolder) holder, position);
        }
    }

    private void bindBrand(BrandSelectorHolder holder, final int position) {
        BrandSelectorRs rs = items.get(position);
        // Plain concatenation: pics must already be the path that follows the base URL, since no
        // separator is added here.
        String picUrl = AppUrl.getPicUrl() + rs.getPics();
        ImageUtils.loadImage(context, picUrl, holder.iv_item_brand_selector);
        // The click handler is attached only if a listener exists at bind time, so a listener set
        // later reaches only rows bound after that, while a recycled row keeps whatever handler an
        // earlier bind gave it.
        if (listener != null) {
            holder.rl_item_brand_selector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSelect(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows until setItems supplies a list.
        return items == null ? 0 : items.size();
    }

    public void setOnBrandClickListener(OnBrandClickListener listener) {
        this.listener = listener;
    }

    public interface OnBrandClickListener {
        void onSelect(int position);
    }
}
