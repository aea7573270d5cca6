/*
 * Adapter showing the sizes of one product colour in a cart, each row with its name, chosen
 * quantity and selection state. Two settings pick the layout. An empty source makes rows swipeable
 * with a select button, and editable swaps the static quantity for a minus, count and plus
 * stepper. The adapter never changes its items. Every tap is sent to
 * ShopCartPresenter.ItemListener with the product, colour and size positions, and rows change only
 * when setItems or a notify call rebinds them.
 */
package com.torritor.glorder.recyclerview.shopcart;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.glorder.R;
import com.torritor.glorder.presenter.ShopCartPresenter;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ViewUtils;
import com.torritor.glorder.entity.SaleStorage;
import com.torritor.glorder.recyclerview.viewholder.shop.ShopCartSizeHolder;

import java.util.List;

/**
 * 购物车颜色尺码 适配器
 */
public class ShopCartSizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private int colorCount;

    private List<SaleStorage> items;

    private int colorPosition;
    private int productPosition;
    private String source;

    /**
     * True shows the stepper and lets a row tap add one; false shows the fixed "ｘN" label instead.
     */
    private boolean editable;

    private ShopCartPresenter.ItemListener listener;


    /**
     * productPosition and colorPosition are passed back unchanged with every listener callback,
     * so the receiver knows which product and colour a row belongs to.
     */
    public ShopCartSizeAdapter(Context context, int colorCount, int productPosition, int colorPosition, boolean editable, String source) {
        this.context = context;
        this.colorCount = colorCount;
        this.productPosition = productPosition;
        this.colorPosition = colorPosition;
        this.editable = editable;
        this.source = source;
    }

    /**
     * Set this before rows are bound. Rows bound while the listener is null get no click handlers
     * until they are bound again.
     */
    public void setListener(ShopCartPresenter.ItemListener listener) {
        this.listener = listener;
    }

    public void setItems(List<SaleStorage> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_list_shop_cart_size, parent, false);
        return new ShopCartSizeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ShopCartSizeHolder) {
            bindSize((ShopCartSizeHolder) holder, position);
        }
    }

    private void bindSize(final ShopCartSizeHolder holder, final int position) {
        final SaleStorage storage = items.get(position);
        holder.tv_size_name.setText(storage.getSize_name());
        // Both views show selectNum, and editable decides which one is visible.
        holder.tv_size_num.setText("ｘ" + storage.getSelectNum());
        holder.tv_size_select_num.setText(storage.getSelectNum() + "");

        if (storage.isSelect()) {
            holder.iv_size_select.setImageResource(R.mipmap.shop_cart_selected);
        } else {
            holder.iv_size_select.setImageResource(R.mipmap.shop_cart_unselect);
        }
        // An empty source shows the swipe actions and the select button and hides view_size; any
        // other source reverses all three.
        holder.sml_shop_cart_size.setSwipeEnable(StringUtils.isEmpty(source));
        ViewUtils.setVisible(holder.rl_size_select, StringUtils.isEmpty(source));
        ViewUtils.setVisible(holder.view_size, !StringUtils.isEmpty(source));
        ViewUtils.setVisible(holder.tv_size_num, !editable);
        ViewUtils.setVisible(holder.ll_size_select_num, editable);

        // The divider is hidden only on the last row: with 3 sizes, rows 0 and 1 show it and row 2
        // does not.
        ViewUtils.setVisible(holder.iv_size_line, position != items.size() - 1);
        // iv_size_line_2 is set only for a non-empty source; with an empty source it keeps
        // whatever visibility it already had.
        if (!StringUtils.isEmpty(source)) {
            ViewUtils.setVisible(holder.iv_size_line_2, position != items.size() - 1);
        }
        //选中按钮
        if (listener != null) {
            // The handlers capture the position and storage from bind time. The select toggle
            // sends the opposite of the current flag and does not change storage here.
            holder.rl_size_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onSizeSelect(productPosition, colorPosition, position, !storage.isSelect());
                }
            });
            holder.tv_size_num_sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Quantity steps are sent as the strings "-1" and "1", for the listener to
                    // apply.
                    listener.onSizeInput(productPosition, colorPosition, position, "-1");
                }
            });
            holder.tv_size_select_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the count TextView itself, along with the three positions.
                    listener.onSizePriceEdit(holder.tv_size_select_num, productPosition, colorPosition, position);
                }
            });
            holder.tv_size_num_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onSizeInput(productPosition, colorPosition, position, "1");
                }
            });
            holder.rl_shop_cart_size.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on the row adds one only in editable mode; otherwise it does nothing.
                    if (editable) {
                        listener.onSizeInput(productPosition, colorPosition, position, "1");
                    }
                }
            });
            holder.iv_size_collection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Favourite applies to the whole product, so only productPosition is sent; the
                    // swipe menu is closed afterwards.
                    listener.onItemFavorite(productPosition);
                    holder.sml_shop_cart_size.quickClose();
                }
            });
            holder.iv_size_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onSizeDelete(productPosition, colorPosition, position);
                    // Closes the swipe menu after reporting the delete.
                    holder.sml_shop_cart_size.quickClose();
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
