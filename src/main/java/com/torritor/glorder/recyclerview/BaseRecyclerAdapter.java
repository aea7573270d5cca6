/*
 * Generic adapter base that keeps a list of items and hands each bound holder, cast unchecked to
 * H, to the subclass's onBindItem with its item and position.
 */
package com.torritor.glorder.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T, H extends BaseViewHolder> extends RecyclerView.Adapter {
    protected List<T> items;

    protected Context context;

    /**
     * Keeps the given list itself and redraws every row; a null list shows zero rows.
     */
    public void setItems(List<T> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((H) holder, position);
    }

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void bindItem(H viewHolder, int position) {
        onBindItem(viewHolder, items.get(position), position);
    }

    protected abstract void onBindItem(H holder, T item, final int position);
}
