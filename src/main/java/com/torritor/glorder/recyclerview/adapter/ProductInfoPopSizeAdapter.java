/*
 * Lists the sizes of one color inside a color row, each with its name, stock and selected count.
 * The color's index is fixed when the adapter is built, and every click reports it together with
 * the size's index to the shared ColorSizeListener. Plus and row taps send "1", minus sends "-1",
 * the count view is handed over for direct entry, and the ditto view sends a focus event. The
 * stock shown can be capped by the app config.
 */
package com.torritor.glorder.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.glorder.R;
import com.torritor.glorder.config.ConfigManager;
import com.torritor.glorder.entity.SaleStorage;
import com.torritor.glorder.presenter.ProductInfoPopPresenter.ColorSizeListener;
import com.torritor.glorder.recyclerview.viewholder.ProductInfoPopSizeHolder;
import com.torritor.glorder.util.ParseUtils;
import com.torritor.glorder.util.StringUtils;

import java.util.List;

public class ProductInfoPopSizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Index of the owning color row in the parent list; it never changes, so the parent builds a
     * new adapter on each bind.
     */
    private int colorPosition;
    private Context context;
    private ColorSizeListener listener;
    private List<SaleStorage> sizes;

    public void setListener(ColorSizeListener listener) {
        this.listener = listener;
    }

    public ProductInfoPopSizeAdapter(Context context, int colorPosition) {
        this.context = context;
        this.colorPosition = colorPosition;
    }

    public void setSizes(List<SaleStorage> sizes) {
        this.sizes = sizes;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_info_pop_size, parent, false);
        return new ProductInfoPopSizeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position1) {
        if (holder instanceof ProductInfoPopSizeHolder) {
            bindItem((ProductInfoPopSizeHolder) holder, position1);
        }
    }

    private void bindItem(final ProductInfoPopSizeHolder holder, final int position) {
        SaleStorage saleStorage = sizes.get(position);
        // The ditto view is hidden on every bind, whatever state a recycled holder had.
        holder.tv_size_ditto.setVisibility(View.INVISIBLE);
        holder.tv_size_name.setText(saleStorage.getSize_name());
        String storage = saleStorage.getEdml_quantity();
        // A configured cap replaces large stock values: cap "99" with quantity "150" gives "99+",
        // while quantity "40" stays "40". With no cap set, the raw quantity string is shown.
        if (!StringUtils.isEmpty(ConfigManager.getConfig().getShow_max_app_storage())) {
            // The cap is compared as an int and the quantity as a float, so fractions count:
            // quantity 99.5 against cap 99 shows "99+".
            if (ParseUtils.parseInt(ConfigManager.getConfig().getShow_max_app_storage())
                    < ParseUtils.parseFloat(saleStorage.getEdml_quantity())) {
                storage = ConfigManager.getConfig().getShow_max_app_storage() + "+";
            }
        }
        holder.tv_size_stock.setText(storage);
        // Appending "" passes the count to setText as text.
        holder.tv_size_select_num.setText(saleStorage.getSelectNum() + "");
        holder.rl_product_info_pop_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSizeInput(colorPosition, position, "1");
                }
            }
        });
        holder.iv_size_select_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSizeInput(colorPosition, position, "1");
                }
            }
        });
        holder.iv_size_select_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSizeInput(colorPosition, position, "-1");
                }
            }
        });
        // Hands over the count view with both indices so the listener can work on that exact
        // field.
        holder.tv_size_select_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSizeNumberClick(holder.tv_size_select_num, colorPosition,  position);
                }
            }
        });
        holder.tv_size_ditto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSizeFocus(colorPosition, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return sizes == null ? 0 : sizes.size();
    }
}
