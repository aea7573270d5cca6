/*
 * Fills the picture grid of one home feed entry: each cell loads a thumbnail URL built from the
 * picture base URL, the shared pics path, "small_" and the file name. Taps go to the
 * HomeInfoAdapter listener: single mode reports the entry index and the cell index, while multi
 * mode reports the cell index with the thumbnail URLs of all cells. The owning adapter fixes path,
 * mode and entry index in the constructor and then supplies the pictures through setItems.
 */
package com.torritor.glorder.recyclerview.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.glorder.R;
import com.torritor.glorder.entity.info.HomeInfoPic;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.recyclerview.viewholder.HomeInfoPicHolder;
import com.torritor.glorder.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页信息列表 图片适配器
 */
public class HomeInfoPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private HomeInfoAdapter.OnHomeInfoListener listener;
    private List<HomeInfoPic> items;
    /**
     * Position of the owning entry in the outer feed, reported back on taps in single mode.
     */
    private int groupIndex;
    private String picsPath;
    private boolean singleMode;

    public HomeInfoPicAdapter(Context context, String picsPath, boolean singleMode, int groupIndex) {
        this.context = context;
        this.picsPath = picsPath;
        this.singleMode = singleMode;
        this.groupIndex = groupIndex;
    }

    public void setOnPictureClickListener(HomeInfoAdapter.OnHomeInfoListener listener) {
        this.listener = listener;
    }

    public void setItems(List<HomeInfoPic> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_info_pic, parent, false);
        return new HomeInfoPicHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeInfoPicHolder) {
            bindPicture((HomeInfoPicHolder) holder, position);
        }
    }

    private void bindPicture(HomeInfoPicHolder holder, final int position) {
        HomeInfoPic homeInfoPic = items.get(position);
        // Blank file names, such as the placeholders the outer adapter adds for type "3" details,
        // get an empty URI instead of a built path.
        if (StringUtils.isEmpty(homeInfoPic.getFile_url())) {
            holder.sdv_item_pic.setImageURI("");
        } else {
            // A base URL B, path "info/" and file "x.jpg" give B + "info/small_x.jpg".
            String imagePath = AppUrl.getPicUrl() + picsPath + "small_" + homeInfoPic.getFile_url();
            holder.sdv_item_pic.setImageURI(Uri.parse(imagePath));
        }
        // Built on each bind from all items in order, so the tapped cell's position indexes the
        // matching URL in the list handed to onPicturesClick.
        final List<String> urls = new ArrayList();
        if (urls.isEmpty()) {
            for (int j = 0; j < items.size(); j++) {
                urls.add(AppUrl.getPicUrl() + picsPath + "small_" + items.get(j).getFile_url());
            }
        }
        holder.sdv_item_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (singleMode) {
                        listener.onPictureClick(groupIndex, position);
                    } else {
                        listener.onPicturesClick(position, urls);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero cells until setItems supplies a list.
        return items == null ? 0 : items.size();
    }
}
