/*
 * Shows the box options in a product pop-up, one row per ProductFit. Each row has a quantity, a
 * selected count and an expandable nested list of colours drawn by ProductInfoPopBoxColorAdapter.
 * Each fit's open flag drives expansion: binding reads it to pick the icon and the nested list's
 * visibility. A row tap reports the flipped flag to the FitListener rather than storing it here.
 * Add, subtract, number and ditto taps also go to the listener with the row position, and it
 * handles all data changes.
 */
package com.torritor.glorder.recyclerview.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.glorder.R;
import com.torritor.glorder.entity.product.ProductFit;
import com.torritor.glorder.entity.product.ProductFitColor;
import com.torritor.glorder.presenter.ProductInfoPopPresenter;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.recyclerview.viewholder.ProductInfoPopBoxHolder;
import com.torritor.glorder.util.StringUtils;

import java.util.List;

public class ProductInfoPopBoxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ProductFit> fits;

    private ProductInfoPopPresenter.FitListener listener;

    public ProductInfoPopBoxAdapter(Context context) {
        this.context = context;
    }

    public void setListener(ProductInfoPopPresenter.FitListener listener) {
        this.listener = listener;
    }

    public void setFits(List<ProductFit> fits) {
        this.fits = fits;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_info_pop_box, parent, false);
        return new ProductInfoPopBoxHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductInfoPopBoxHolder) {
            bindFit((ProductInfoPopBoxHolder) holder, position);
        }
    }

    /**
     * The annotation silences lint's API-level check for this method.
     */
    @SuppressLint("NewApi")
    private void bindFit(final ProductInfoPopBoxHolder holder, final int position) {
        final ProductFit fit = fits.get(position);
        List<ProductFitColor> colors = fit.getFit();

        holder.tv_box_num.setText(StringUtils.trimTrailingZeros(fit.getQuantity()));
        // The name is filled in only for a single-colour fit; with several colours it stays empty.
        // In that case each nested row shows its own name, because the colour adapter hides its
        // name header only when there is exactly one colour.
        String color = "";
        if (!colors.isEmpty()) {
            if (colors.size() == 1) {
                color += colors.get(0).getName();
            }

            //色码
            holder.rv_box_color.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(context));
            // A new colour adapter is built on each bind for a fit that has colours, so the nested
            // list matches this fit.
            ProductInfoPopBoxColorAdapter productInfoPopBoxColorAdapter = new ProductInfoPopBoxColorAdapter(context);
            holder.rv_box_color.setAdapter(productInfoPopBoxColorAdapter);
            productInfoPopBoxColorAdapter.setColors(colors);
        }
        holder.tv_box_name.setText(color);
        holder.tv_box_select_num.setText(fit.getSelectNum());
        // The ditto button is hidden on every bind but keeps its space in the layout.
        holder.tv_box_ditto.setVisibility(View.INVISIBLE);

        if (fit.isOpen()) {
            holder.iv_box_status.setImageResource(R.mipmap.ic_box_open);
            holder.rv_box_color.setVisibility(View.VISIBLE);
        } else {
            holder.iv_box_status.setImageResource(R.mipmap.ic_box_close);
            holder.rv_box_color.setVisibility(View.GONE);
        }
        if (listener != null) {
            // The click changes the icon and nested visibility at once, then passes !fit.isOpen()
            // to the listener. The fit's flag changes only if the listener updates it, and the
            // next bind redraws from that flag.
            holder.rl_product_info_pop_box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (fit.isOpen()) {
                        holder.iv_box_status.setImageResource(R.mipmap.ic_box_open);
                        holder.rv_box_color.setVisibility(View.GONE);
                    } else {
                        holder.iv_box_status.setImageResource(R.mipmap.ic_box_close);
                        holder.rv_box_color.setVisibility(View.VISIBLE);
                    }
                    listener.onFitOpenChanged(position, !fit.isOpen());
                }
            });

            holder.iv_box_select_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // "1" and "-1" are steps for the listener to apply to this fit; the adapter
                    // changes no count itself.
                    listener.onFitInput(position, "1");
                }
            });

            holder.iv_box_select_sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onFitInput(position, "-1");
                }
            });
            holder.tv_box_select_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The number TextView is handed over so the listener can act on that view
                    // directly.
                    listener.onFitNumberClick(holder.tv_box_select_num, position);
                }
            });
            holder.tv_box_ditto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onFitFocus(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return fits == null ? 0 : fits.size();
    }
}
