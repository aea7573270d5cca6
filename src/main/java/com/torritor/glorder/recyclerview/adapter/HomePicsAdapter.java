/*
 * Supplies picture cells for a looping carousel built on RecyclerView. setPics swaps in a list of
 * picture paths. Each bound cell loads AppUrl.getPicUrl() plus one path through ImageUtils, and a
 * tap reports the picture's index to an optional OnPicClickListener. With two or more pictures,
 * getItemCount reports Integer.MAX_VALUE and onBindViewHolder wraps the adapter position with a
 * modulo, so scrolling cycles through the same pictures.
 */
package com.torritor.glorder.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.glorder.R;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.recyclerview.viewholder.HomePicsHolder;
import com.torritor.glorder.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePicsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Starts as an empty list, but setPics may replace it with null; getItemCount and getPics both
     * treat null as no pictures.
     */
    private List<String> pics;

    private OnPicClickListener clickListener;

    public HomePicsAdapter(Context context) {
        this.context = context;
        pics = new ArrayList<>();
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
        notifyDataSetChanged();
    }

    /**
     * Returns the held list itself, or a fresh empty list when it is null, so callers never
     * receive null.
     */
    public List<String> getPics() {
        if (pics == null) {
            return new ArrayList<>();
        } else {
            return pics;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_pic, parent, false);
        return new HomePicsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomePicsHolder) {
            // The modulo maps the large adapter position back to a real index; with 3 pictures,
            // position 7 binds index 1. The empty check also keeps the modulo from dividing by
            // zero.
            if (!pics.isEmpty()) {
                bindPic((HomePicsHolder) holder, position % pics.size());
            }
        }
    }

    /**
     * position here is already the wrapped index, so the listener receives an index into pics
     * rather than the raw adapter position.
     */
    private void bindPic(HomePicsHolder holder, final int position) {
        String picUrl = AppUrl.getPicUrl() + pics.get(position);
        ImageUtils.loadImage(context, picUrl, holder.iv_pic);

        holder.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at click time, so a listener set after binding still
                // receives taps.
                if (clickListener != null) {
                    clickListener.onPicClick(view, position);
                }
            }
        });
    }

    // More than one picture: report a practically endless count so the carousel loops
    @Override
    public int getItemCount() {
        if (pics == null) {
            return 0;
        } else if (pics.isEmpty()) {
            return 0;
        } else if (pics.size() == 1) {
            return 1;
        } else {
            return Integer.MAX_VALUE;
        }

    }

    public void setClickListener(OnPicClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnPicClickListener {
        void onPicClick(View view, int position);
    }
}
