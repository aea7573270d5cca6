/*
 * Draws the size rows nested under one colour on the product detail screen.
 * InfoProductColorAdapter builds it with that colour's position and sizes. Each row shows the size
 * name, a stock figure capped by the configured display maximum, and the selected count. Every tap
 * goes to the shared ProductInfoView with both colorPosition and the size's own position. The
 * parent calls setSizes before setListener; each row reads the listener field when it is bound.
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
import com.torritor.glorder.presenter.ProductInfoPresenter;
import com.torritor.glorder.recyclerview.viewholder.InfoProductSizeHolder;
import com.torritor.glorder.util.ParseUtils;
import com.torritor.glorder.util.StringUtils;

import java.util.List;

public class InfoProductSizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SaleStorage> sizes;
    private ProductInfoPresenter.ProductInfoView listener;
    /**
     * Index of the parent colour row. It is fixed for this adapter's life and passed with every
     * callback.
     */
    private int colorPosition;

    public void setListener(ProductInfoPresenter.ProductInfoView listener) {
        this.listener = listener;
    }

    public InfoProductSizeAdapter(Context context, int colorPosition) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_product_size, parent, false);
        return new InfoProductSizeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InfoProductSizeHolder) {
            bindSize((InfoProductSizeHolder) holder, position);
        }
    }

    private void bindSize(final InfoProductSizeHolder holder, final int position) {

        SaleStorage size = sizes.get(position);
        // INVISIBLE rather than GONE keeps the ditto slot's space, so size names stay aligned
        // whether or not the button shows.
        if (size.isShow_ditto()) {
            holder.tv_size_ditto.setVisibility(View.VISIBLE);
        } else {
            holder.tv_size_ditto.setVisibility(View.INVISIBLE);
        }
        holder.tv_size_name.setText(size.getSize_name());

        // Stock above the configured maximum is shown as "max+"
        String show_max_app_storage = ConfigManager.getConfig().getShow_max_app_storage();
        String stockText;
        if(!StringUtils.isEmpty(show_max_app_storage)){
            // An int limit is compared with a float quantity. With a limit of "99", a quantity of
            // "150" gives 99 < 150.0 and shows "99+", while "99" or "40.5" is shown unchanged. An
            // empty limit skips the cap entirely.
            if(ParseUtils.parseInt(show_max_app_storage) < ParseUtils.parseFloat(size.getEdml_quantity())){
                stockText = show_max_app_storage+"+";
            }else {
                stockText = size.getEdml_quantity();
            }
        } else {
            stockText = size.getEdml_quantity();
        }

        holder.tv_size_stock.setText(stockText);
        // Concatenating "" turns the count into text before it is set on the view.
        holder.tv_size_select_num.setText(size.getSelectNum() + "");

        if (listener != null) {
            holder.rl_info_product_size.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row and the add button both send "1", and subtract sends "-1". The
                    // listener applies the step to the size at (colorPosition, position).
                    listener.setProductDetail(colorPosition, position, "1");
                }
            });

            holder.tv_size_select_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.setProductDetail(colorPosition, position, "1");
                }
            });
            holder.tv_size_select_sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.setProductDetail(colorPosition, position, "-1");
                }
            });

            holder.tv_size_select_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The number TextView is passed along so the listener can act on that view
                    // directly.
                    listener.setTextViewColor(holder.tv_size_select_num, colorPosition, position);
                }
            });

            holder.tv_size_ditto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ditto sends both the colour and the size position.
                    listener.setQuantity(colorPosition, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return sizes == null ? 0 : sizes.size();
    }
}
