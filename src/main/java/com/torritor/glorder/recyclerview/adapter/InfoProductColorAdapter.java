/*
 * Lists a product's colours, one row per HomeInfoProductColor, each with a nested vertical list of
 * its sizes drawn by InfoProductSizeAdapter. One ProductInfoPresenter.ProductInfoView receives
 * every interaction. Colour-level buttons report this row's position. The nested size adapter is
 * built with that same position, so its callbacks can name both the colour and the size. Rows are
 * read from colors by adapter position, and a null colors list shows no rows.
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
import com.torritor.glorder.entity.info.detail.HomeInfoProductColor;
import com.torritor.glorder.presenter.ProductInfoPresenter;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.recyclerview.viewholder.InfoProductColorHolder;

import java.util.List;

public class InfoProductColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<HomeInfoProductColor> colors;

    /**
     * Shared with every nested size adapter created during binding; while it is null, no click
     * handlers are attached at either level.
     */
    private ProductInfoPresenter.ProductInfoView listener;

    public InfoProductColorAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_product_color, parent, false);
        return new InfoProductColorHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InfoProductColorHolder) {
            bindColor((InfoProductColorHolder) holder, position);
        }
    }

    private void bindColor(final InfoProductColorHolder holder, final int position) {
        // Each entry pairs a colour record with its own list of size records; the row's name and
        // total selected count come from the colour record.
        SaleStorage color = colors.get(position).getColor();
        holder.tv_color_name.setText(color.getColor_name());
        holder.tv_color_select_num.setText(color.getTotalSelectNum());
        List<SaleStorage> sizes = colors.get(position).getSize();
        // A new size adapter is made on every bind so the nested list always matches this
        // position's colour. If the sizes are empty, the nested list is cleared so a recycled holder
        // does not keep the previous colour's size adapter.
        if (!sizes.isEmpty()) {
            holder.rv_size_list.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(context));
            // Passing position lets the nested adapter report its clicks as a (colour position,
            // size position) pair.
            InfoProductSizeAdapter adapter = new InfoProductSizeAdapter(context, position);
            holder.rv_size_list.setAdapter(adapter);
            holder.rv_size_list.setFocusableInTouchMode(false);
            adapter.setSizes(sizes);
            adapter.setListener(listener);
        } else {
            holder.rv_size_list.setAdapter(null);
        }
        // The count panel and the add button both send "1", and subtract sends "-1". The listener
        // receives a signed step and applies it to this colour itself.
        if (listener != null) {
            holder.ll_color_select_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.setItemText(position, "1");
                }
            });

            holder.tv_color_select_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.setItemText(position, "1");
                }
            });
            holder.tv_color_select_sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.setItemText(position, "-1");
                }
            });

            holder.tv_color_select_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The number TextView itself is handed over, so the listener can edit or show
                    // the value in place.
                    listener.setTextViewValue(holder.tv_color_select_num, position);
                }
            });

            holder.tv_color_ditto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ditto reports only the colour position, with no size index.
                    listener.setProductPosition(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return colors == null ? 0 : colors.size();
    }
}
