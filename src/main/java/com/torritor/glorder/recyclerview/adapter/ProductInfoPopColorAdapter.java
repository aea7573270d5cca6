/*
 * Binds one row per ProductInfoPopColor, showing the color's name, its selected total and a nested
 * vertical list of that color's sizes. Each bind builds a fresh ProductInfoPopSizeAdapter tagged
 * with the row's position and hands it the current ColorSizeListener, so size events come back as
 * a color index plus a size index. Taps on the row's own controls call the listener with the color
 * index and a signed step given as a string. Tapping the count instead hands over the number view.
 */
package com.torritor.glorder.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.glorder.R;
import com.torritor.glorder.entity.SaleStorage;
import com.torritor.glorder.entity.product.ProductInfoPopColor;
import com.torritor.glorder.presenter.ProductInfoPopPresenter.ColorSizeListener;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.recyclerview.viewholder.ProductInfoPopColorHolder;

import java.util.List;

public class ProductInfoPopColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ProductInfoPopColor> colors;
    /**
     * The color controls read this field when a click happens. Each nested size adapter gets a
     * copy only when its row is bound, so a listener set later reaches size rows only after they
     * are bound again.
     */
    private ColorSizeListener listener;

    public ProductInfoPopColorAdapter(Context context) {
        this.context = context;
    }

    public void setListener(ColorSizeListener listener){
        this.listener = listener;
    }

    public void setColors(List<ProductInfoPopColor> colors) {
        this.colors = colors;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_info_pop_color, parent, false);
        return new ProductInfoPopColorHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position1) {
        if (holder instanceof ProductInfoPopColorHolder){
            bindItem((ProductInfoPopColorHolder) holder, position1);
        }
    }

    /**
     * The click handlers capture the position, so events report the index this row had when it was
     * last bound.
     */
    private void bindItem(final ProductInfoPopColorHolder holder, final int position) {
        SaleStorage color = colors.get(position).getColor();
        holder.tv_color_name.setText(color.getColor_name());
        holder.tv_color_select_num.setText(color.getTotalSelectNum());

        // Must not be null, since isEmpty is called on it.
        List<SaleStorage> sizes = colors.get(position).getSize();
        // With an empty size list the nested list's adapter is cleared, so a reused row does not
        // show another color's sizes.
        if (!sizes.isEmpty()){
            // The nested list gets its own layout manager and adapter on every bind, so a recycled
            // row never keeps the previous color's size adapter.
            holder.rv_size_list.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(context));
            ProductInfoPopSizeAdapter adapter = new ProductInfoPopSizeAdapter(context, position);
            holder.rv_size_list.setAdapter(adapter);
            holder.rv_size_list.setFocusableInTouchMode(false);
            adapter.setSizes(sizes);
            // The listener is set after setSizes, but the nested adapter reads it only on clicks,
            // so this order does not affect the first draw.
            adapter.setListener(listener);
        } else {
            holder.rv_size_list.setAdapter(null);
        }

        // The count area, the whole row and the plus icon all send the same step of "1"; only the
        // minus icon sends "-1".
        holder.ll_color_select_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onColorInput(position, "1");
                }
            }
        });

        holder.rl_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onColorInput(position, "1");
                }
            }
        });

        holder.iv_color_select_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onColorInput(position, "1");
                }
            }
        });
        holder.iv_color_select_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onColorInput(position, "-1");
                }
            }
        });
        // Passes the number view itself, with the color index, so the listener can work on that
        // exact field.
        holder.tv_color_select_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onColorNumberClick(holder.tv_color_select_num, position);
                }
            }
        });
        holder.tv_color_ditto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onColorFocus(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors == null ? 0 : colors.size();
    }


}
