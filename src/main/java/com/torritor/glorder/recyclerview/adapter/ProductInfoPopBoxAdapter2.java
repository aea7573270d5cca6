/*
 * Shows a list of ProductFitSize entries as rows of name and quantity, using the color item layout
 * and its holder. setFitSizes swaps the whole list and redraws it; until it is called the list is
 * null, getItemCount reports zero and no row is bound.
 */
package com.torritor.glorder.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.glorder.R;
import com.torritor.glorder.entity.product.ProductFitSize;
import com.torritor.glorder.recyclerview.viewholder.ProductInfoPopBoxColorItemHolder;

import java.util.List;

public class ProductInfoPopBoxAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ProductFitSize> fitSizes;

    public ProductInfoPopBoxAdapter2(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, and refreshes every row; passing null
     * empties the view.
     */
    public void setFitSizes(List<ProductFitSize> fitSizes) {
        this.fitSizes = fitSizes;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_info_pop_box_color_item, parent, false);
        return new ProductInfoPopBoxColorItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ProductInfoPopBoxColorItemHolder){
            bindItem((ProductInfoPopBoxColorItemHolder) holder, position);
        }
    }

    /**
     * Reads the entry at the given position, so the list must not change size without another call
     * to setFitSizes.
     */
    private void bindItem(ProductInfoPopBoxColorItemHolder holder, int position) {
        ProductFitSize fitSize = fitSizes.get(position);
        holder.tv_box_size_name.setText(fitSize.getName());
        holder.tv_box_size_num.setText(fitSize.getQuantity());
    }

    @Override
    public int getItemCount() {
        return fitSizes == null ? 0 : fitSizes.size();
    }
}
