/*
 * Adapter listing sizes as rows of name and quantity, with one row layout and one holder type. The
 * list comes from outside through setItems, which refreshes every row. A null list shows no rows.
 */
package com.torritor.glorder.recyclerview.shopcart;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.glorder.R;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.entity.product.ProductFitSize;
import com.torritor.glorder.recyclerview.viewholder.shop.ShopCartBoxColorItemHolder;

import java.util.List;

/**
 * 购物车颜色尺码 适配器
 */
public class ShopCartBoxColorAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;


    private List<ProductFitSize> items;


    public ShopCartBoxColorAdapter2(Context context) {
        this.context = context;
    }

    public void setItems(List<ProductFitSize> items) {
        // Keeps the caller's list reference and rebinds all rows; later changes to that list show
        // only after another notify.
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_list_shop_cart_box_color_item, parent, false);
        return new ShopCartBoxColorItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only ShopCartBoxColorItemHolder rows are bound, and onCreateViewHolder creates no other
        // type.
        if (holder instanceof ShopCartBoxColorItemHolder) {
            bindItem((ShopCartBoxColorItemHolder) holder, position);
        }
    }

    private void bindItem(ShopCartBoxColorItemHolder holder, final int position) {
        ProductFitSize size = items.get(position);
        holder.tv_box_size_name.setText(size.getName());
        // The quantity is passed through StringUtils.trimTrailingZeros before it is shown.
        holder.tv_box_size_num.setText(StringUtils.trimTrailingZeros(size.getQuantity()));
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
