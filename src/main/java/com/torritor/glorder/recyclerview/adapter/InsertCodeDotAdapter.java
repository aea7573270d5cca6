/*
 * Renders a row of dot images from a list of DotData. Each entry whose select flag is set shows
 * the highlighted image, and every other entry shows the normal one. setDots replaces the whole
 * list and redraws; a null list shows no dots.
 */
package com.torritor.glorder.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.glorder.R;
import com.torritor.glorder.entity.DotData;
import com.torritor.glorder.recyclerview.viewholder.InsertCodeDotHolder;

import java.util.List;

public class InsertCodeDotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<DotData> dots;

    public InsertCodeDotAdapter(Context context) {
        this.context = context;
    }

    public void setDots(List<DotData> dots) {
        this.dots = dots;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_insert_code_dot, parent, false);
        return new InsertCodeDotHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InsertCodeDotHolder) {
            bindDot((InsertCodeDotHolder) holder, position);
        }
    }

    private void bindDot(InsertCodeDotHolder holder, int position) {
        // Both branches set an image, so a recycled holder never keeps the previous dot's look.
        // Moving the highlight means changing the flags and calling setDots again.
        if(dots.get(position).isSelect()){
            holder.iv_dot.setImageResource(R.mipmap.point_dot_hl);
        }else {
            holder.iv_dot.setImageResource(R.mipmap.point_dot_nor);
        }
    }

    @Override
    public int getItemCount() {
        return dots == null ? 0 : dots.size();
    }
}
