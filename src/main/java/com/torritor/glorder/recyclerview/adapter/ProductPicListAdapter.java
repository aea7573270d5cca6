/*
 * Lists pictures grouped by color, each row with a color name and one image; tapping a row reports
 * its position to an optional OnItemClickListener. The list and the listener are set separately.
 * The listener is read only at click time, so it can be set before or after the rows are bound.
 */
package com.torritor.glorder.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.glorder.R;
import com.torritor.glorder.entity.product.ProductPicList;
import com.torritor.glorder.recyclerview.viewholder.ProductPicListViewHolder;

import java.util.List;

public class ProductPicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ProductPicList> lists;
    private OnItemClickListener listener;


    /**
     * Callback for row taps; it receives the row's position as of the row's last bind.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }


    public ProductPicListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list and redraws every row; null shows an empty list.
     */
    public void setLists(List<ProductPicList> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_info_pic_list, parent, false);
        return new ProductPicListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position1) {
        if (holder instanceof ProductPicListViewHolder){
            bindItem((ProductPicListViewHolder) holder, position1);
        }
    }

    /**
     * Each bind sets a new click handler on the row, so a recycled holder reports its new
     * position.
     */
    private void bindItem(final ProductPicListViewHolder holder, final int position) {
        ProductPicList list = lists.get(position);
        holder.tv_item_color_name.setText(list.getColorName());
        holder.sdv_item_pic.setImageURI(list.getPicUrl());
        holder.rl_product_pic_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    /**
     * Passing null stops clicks from being reported.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
