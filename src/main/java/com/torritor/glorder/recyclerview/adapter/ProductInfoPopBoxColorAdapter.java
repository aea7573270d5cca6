/*
 * Draws the colours inside one box row of the product pop-up. Each colour row shows its name and a
 * horizontal nested list of its sizes, drawn by ProductInfoPopBoxAdapter2.
 * ProductInfoPopBoxAdapter supplies the list through setColors. No click handlers are attached
 * here.
 */
package com.torritor.glorder.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.glorder.R;
import com.torritor.glorder.entity.product.ProductFitColor;
import com.torritor.glorder.entity.product.ProductFitSize;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.recyclerview.viewholder.ProductInfoPopBoxColorHolder;

import java.util.List;

public class ProductInfoPopBoxColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ProductFitColor> colors;

    public ProductInfoPopBoxColorAdapter(Context context) {
        this.context = context;
    }

    public void setColors(List<ProductFitColor> colors) {
        this.colors = colors;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_info_pop_box_color, parent, false);
        return new ProductInfoPopBoxColorHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductInfoPopBoxColorHolder) {
            bindColor((ProductInfoPopBoxColorHolder) holder, position);
        }
    }

    private void bindColor(ProductInfoPopBoxColorHolder holder, int position) {
        ProductFitColor color = colors.get(position);
        holder.tv_box_color_name.setText(color.getName());
        // With exactly one colour the name header is hidden, because the parent box row already
        // shows that name. With two or more colours, each row shows its own name.
        if (colors.size() == 1) {
            holder.ll_box_color.setVisibility(View.GONE);
        } else {
            holder.ll_box_color.setVisibility(View.VISIBLE);
        }
        List<ProductFitSize> sizes = color.getSize();
        // A new size adapter is built on each bind, so the nested row matches this colour. A
        // colour with no sizes gets no size adapter built.
        if (!sizes.isEmpty()) {
            holder.rv_box_color.setLayoutManager(LayoutManagerFactory.createHorizontalLayoutManager(context));
            ProductInfoPopBoxAdapter2 productInfoPopBoxAdapter2 = new ProductInfoPopBoxAdapter2(context);
            holder.rv_box_color.setAdapter(productInfoPopBoxAdapter2);
            productInfoPopBoxAdapter2.setFitSizes(sizes);
        }
    }

    @Override
    public int getItemCount() {
        return colors == null ? 0 : colors.size();
    }
}
