/*
 * Shows a list of picture URLs, one image per row, and tapping an image passes its URL to
 * ImageUtils.showProductPicture. setPicUrls replaces the list and redraws it; a null list shows
 * nothing.
 */
package com.torritor.glorder.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.viewholder.ProductPicItemViewHolder;
import com.torritor.glorder.util.ImageUtils;

import java.util.List;

public class ProductPicItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept as the caller's own list, so outside changes to it show only after setPicUrls or a
     * notify call.
     */
    private List<String> picUrls;

    public ProductPicItemAdapter(Context context) {
        this.context = context;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_info_pic_item, parent, false);
        return new ProductPicItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position1) {
        if (holder instanceof ProductPicItemViewHolder){
            bindItem((ProductPicItemViewHolder) holder, position1);
        }
    }

    private void bindItem(final ProductPicItemViewHolder holder, final int position) {
        // The URL is captured in a final local, so the click opens the picture this row was bound
        // with, even if the list is replaced before the row is bound again.
        final String picUrl = picUrls.get(position);
        holder.sdv_item_pic.setImageURI(picUrl);
        holder.sdv_item_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageUtils.showProductPicture(context, picUrl);
            }
        });
    }

    @Override
    public int getItemCount() {
        return picUrls == null ? 0 : picUrls.size();
    }
}
