/*
 * View holder base that binds ButterKnife-annotated fields of any subclass to the item view when
 * constructed.
 */
package com.torritor.glorder.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
