/*
 * Lists the colors inside one box row of ShopCartBoxAdapter, and each color nests a horizontal
 * ShopCartBoxColorAdapter2 of its sizes. It has no listener and sets no click handlers; the source
 * only toggles two extra views.
 */
package com.torritor.glorder.recyclerview.shopcart;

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
import com.torritor.glorder.recyclerview.viewholder.shop.ShopCartBoxColorHolder;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ViewUtils;

import java.util.List;

public class ShopCartBoxColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setColors, and getItemCount treats null as zero.
     */
    private List<ProductFitColor> colors;
    private Context context;
    private String source;

    public ShopCartBoxColorAdapter(Context context ,String source) {
        this.context = context;
        this.source = source;
    }

    public void setColors(List<ProductFitColor> colors) {
        this.colors = colors;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_shop_cart_box_color, parent, false);
        return new ShopCartBoxColorHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShopCartBoxColorHolder) {
            bindColor((ShopCartBoxColorHolder) holder, position);
        }
    }

    private void bindColor(ShopCartBoxColorHolder holder, int position) {
        ProductFitColor color = colors.get(position);
        holder.tv_box_color_name.setText(color.getName());
        // With a single color the header is hidden, because ShopCartBoxAdapter already uses that
        // color's name as the box title.
        if (colors.size() == 1) {
            holder.ll_box_color.setVisibility(View.GONE);
        } else {
            holder.ll_box_color.setVisibility(View.VISIBLE);
        }
        // Both extra views appear only when a source is set.
        ViewUtils.setVisible(holder.view_box_color_title, !StringUtils.isEmpty(source) );
        ViewUtils.setVisible(holder.view_box_color_list, !StringUtils.isEmpty(source) );
        List<ProductFitSize> size = color.getSize();
        // getSize must not return null. A fresh ShopCartBoxColorAdapter2 is attached on each bind
        // whenever sizes exist.
        if (!size.isEmpty()) {
            holder.rv_box_color.setLayoutManager(LayoutManagerFactory.createHorizontalLayoutManager(context));
            ShopCartBoxColorAdapter2 adapter = new ShopCartBoxColorAdapter2(context);
            holder.rv_box_color.setAdapter(adapter);
            adapter.setItems(size);
            holder.rv_box_color.setFocusableInTouchMode(false);
        }
    }

    @Override
    public int getItemCount() {
        return colors == null ? 0 : colors.size();
    }
}
