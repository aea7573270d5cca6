/*
 * Lists the colors of one cart product inside ShopCartAdapter. Each row shows the color's name and
 * selected total and nests a ShopCartSizeAdapter for its sizes. The parent rebuilds this adapter
 * on every bind with the product position, number-adjust mode and source, and it shares the
 * parent's ItemListener. Every listener call carries both the product position and this color's
 * position. An empty source gives swipe, selection and stepper controls, while a non-empty source
 * hides selection and turns swipe off.
 */
package com.torritor.glorder.recyclerview.shopcart;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.glorder.R;
import com.torritor.glorder.entity.SaleStorage;
import com.torritor.glorder.entity.product.ProductInfoPopColor;
import com.torritor.glorder.presenter.ShopCartPresenter;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.recyclerview.viewholder.shop.ShopCartColorHolder;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ViewUtils;

import java.util.List;

public class ShopCartColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ProductInfoPopColor> colors;
    private ShopCartPresenter.ItemListener listener;//子项监听器
    private Context context;
    /**
     * Product index in ShopCartAdapter, forwarded to every listener call and to the size adapter.
     */
    private int parentPosition;
    private boolean selectNumMode;//true 是数量调整方式
    private String source;

    public ShopCartColorAdapter(Context context, int parentPosition, boolean selectNumMode,String source) {
        this.context = context;
        this.parentPosition = parentPosition;
        this.selectNumMode = selectNumMode;
        this.source = source;
    }

    public void setListener(ShopCartPresenter.ItemListener listener) {
        this.listener = listener;
    }

    public void setColors(List<ProductInfoPopColor> colors) {
        this.colors = colors;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_shop_cart_color, parent, false);
        return new ShopCartColorHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ShopCartColorHolder) {
            bindColor((ShopCartColorHolder) holder, position);
        }
    }

    // 绑定颜色列表
    private void bindColor(final ShopCartColorHolder holder, final int position) {
        // Each ProductInfoPopColor holds a SaleStorage for the color itself and a SaleStorage list
        // for its sizes.
        final SaleStorage color = colors.get(position).getColor();
        holder.tv_color_name.setText(color.getColor_name());
        // The same total fills both the plain count and the stepper text, so whichever one the
        // layout shows holds the current value.
        holder.tv_color_num.setText(color.getTotalSelectNum());
        holder.tv_color_select_num.setText(color.getTotalSelectNum());

        final List<SaleStorage> size = colors.get(position).getSize();

        if (color.isSelect()) {
            holder.iv_color_select.setImageResource(R.mipmap.shop_cart_selected);
        } else {
            holder.iv_color_select.setImageResource(R.mipmap.shop_cart_unselect);
        }
        // An empty source shows swipe, the select control and the first divider. Otherwise the
        // second divider and view_color are shown, and "orderInfo" also tints the row.
        holder.sml_shop_cart_color.setSwipeEnable(StringUtils.isEmpty(source) );
        ViewUtils.setVisible(holder.rl_color_select, StringUtils.isEmpty(source) );
        ViewUtils.setVisible(holder.iv_color_line_1, StringUtils.isEmpty(source) );
        ViewUtils.setVisible(holder.iv_color_line_2, !StringUtils.isEmpty(source) );
        ViewUtils.setVisible(holder.view_color, !StringUtils.isEmpty(source) );
        if("orderInfo".equals(source)){
            holder.sml_shop_cart_color.setBackgroundColor(context.getResources().getColor(R.color.color_efebe5));
        }

        // 尺码列表
        if (size != null && !size.isEmpty()) {
            // The size adapter gets the total number of colors as well as the parent and color
            // positions. A null or empty size list clears the adapter, so a recycled holder does
            // not keep another color's sizes.
            holder.rv_size_list.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(context));
            ShopCartSizeAdapter adapter = new ShopCartSizeAdapter(context, colors.size(), parentPosition, position, selectNumMode,source);
            adapter.setItems(size);
            adapter.setListener(listener);
            holder.rv_size_list.setAdapter(adapter);
            holder.rv_size_list.setFocusableInTouchMode(false);
        } else {
            holder.rv_size_list.setAdapter(null);
        }

        // 监听事件
        if (listener != null) {
            holder.rl_color_select.setOnClickListener(         // 选择颜色
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Sends the inverse of the color's current selection.
                            listener.onColorSelect(parentPosition, position, !color.isSelect());
                        }
                    });

            holder.tv_color_num_sub.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Minus and plus send the deltas "-1" and "1" as strings for this
                            // color.
                            listener.onColorInput(parentPosition, position, "-1");
                        }
                    });

            holder.tv_color_select_num.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });

            holder.tv_color_num_add.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onColorInput(parentPosition, position, "1");
                        }
                    });

            holder.iv_color_collection.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Favorite targets the whole product through parentPosition only, and
                            // the swipe menu closes right away.
                            listener.onItemFavorite(parentPosition);
                            holder.sml_shop_cart_color.quickClose();
                        }
                    });

            holder.iv_color_delete.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Delete identifies this color by both positions, then closes the
                            // swipe menu.
                            listener.onColorDelete(parentPosition, position);
                            holder.sml_shop_cart_color.quickClose();
                        }
                    });


        }
    }

    @Override
    public int getItemCount() {
        // A null color list counts as zero rows.
        return colors == null ? 0 : colors.size();
    }
}
