/*
 * Builds the home feed: each entry shows a title, a top marker, its push time, collapsible content
 * and, depending on push type, a three-column picture grid. The expanded state lives on the entry
 * itself, and ExpandTextView reports through its callbacks whether the text overflows, which
 * decides if the toggle button is shown and which icon it carries. Pictures are drawn by a nested
 * HomeInfoPicAdapter created on each bind, which gets this adapter's OnHomeInfoListener and the
 * entry's position so picture taps can be traced back to the entry.
 */
package com.torritor.glorder.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.glorder.R;
import com.torritor.glorder.entity.info.HomeInfoList;
import com.torritor.glorder.entity.info.HomeInfoListDetail;
import com.torritor.glorder.entity.info.HomeInfoPic;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.recyclerview.SpacingItemDecoration;
import com.torritor.glorder.recyclerview.viewholder.HomeInfoHolder;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.view.ExpandTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页信息列表
 */
public class HomeInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The listener is not called here; it is handed on to every nested picture adapter.
     */
    private Context context;
    private HomeInfoAdapter.OnHomeInfoListener listener;
    private List<HomeInfoList> items;

    public HomeInfoAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<HomeInfoList> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_info, parent, false);
        return new HomeInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeInfoHolder) {
            bindItem((HomeInfoHolder) holder, position);
        }
    }

    private void bindItem(final HomeInfoHolder holder, final int position) {
        // The spacer view appears only under the last row; with 5 items only position 4 shows it.
        if (position == items.size() - 1) {
            holder.view_item.setVisibility(View.VISIBLE);
        } else {
            holder.view_item.setVisibility(View.GONE);
        }
        final HomeInfoList entry = items.get(position);
        holder.tv_item_name.setText(StringUtils.formatHtmlText(entry.getTitle()));
        // Is_top "1" shows the pinned marker; any other value hides it.
        if (entry.getIs_top().equals("1")) {
            holder.iv_item_top.setVisibility(View.VISIBLE);
        } else {
            holder.iv_item_top.setVisibility(View.GONE);
        }
        holder.tv_item_time.setText(entry.getPush_time());
        // text
        holder.ib_item_text_more.setVisibility(View.GONE);
        final boolean expanded = entry.isExpanded();
        // The stored flag tells the view how to draw; an expanded text gets the close icon through
        // updateExpandIcon(false), a collapsed one the open icon, and text that fits hides the
        // button again.
        holder.tv_item_text.setContent(StringUtils.formatHtmlText(entry.getContent()), expanded, new ExpandTextView.ExpandListener() {
            @Override
            public void onExpanded() {
                holder.ib_item_text_more.setVisibility(View.VISIBLE);
                updateExpandIcon(holder, false);
            }

            @Override
            public void onCollapsed() {
                holder.ib_item_text_more.setVisibility(View.VISIBLE);
                updateExpandIcon(holder, true);
            }

            @Override
            public void onNoOverflow() {
                holder.ib_item_text_more.setVisibility(View.GONE);
            }
        });
        // The button and the text both flip the same flag on the entry and pass the new state to
        // the view, so the state survives recycling.
        holder.ib_item_text_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entry.setExpanded(!entry.isExpanded());
                holder.tv_item_text.setChanged(entry.isExpanded());
            }
        });
        holder.tv_item_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entry.setExpanded(!entry.isExpanded());
                holder.tv_item_text.setChanged(entry.isExpanded());
            }
        });

        // picture
        if (entry.getPush_type().equals("2")) {
            // Push type "2" shows the entry's own pic list with its pics path in multi mode, so a
            // tap hands over every URL; an empty list hides the grid. sdv_item_pic is hidden on
            // every path through this block.
            if (!entry.getPic().isEmpty()) {
                holder.sdv_item_pic.setVisibility(View.GONE);
                holder.rv_item_pic.setVisibility(View.VISIBLE);
                if (!entry.getPic().isEmpty()) {
                    bindPictures(holder, position, entry.getPics_path(), false, entry.getPic());
                }
            } else {
                holder.sdv_item_pic.setVisibility(View.GONE);
                holder.rv_item_pic.setVisibility(View.GONE);
            }
        } else if (entry.getPush_type().equals("3")) {
            holder.sdv_item_pic.setVisibility(View.GONE);
            holder.rv_item_pic.setVisibility(View.VISIBLE);
            List<HomeInfoListDetail> detail = entry.getDetail();
            if (!detail.isEmpty()) {
                List pics = new ArrayList<HomeInfoPic>();
                String picsPath = detail.get(0).getPics_path();
                for (int j = 0; j < detail.size(); j++) {

                    List<HomeInfoPic> detailPics = detail.get(j).getPics();
                    if (detailPics != null) {
                        if (detailPics.isEmpty()) {
                            HomeInfoPic info = new HomeInfoPic();
                            info.setFile_url("");
                            pics.add(info);
                        } else {
                            pics.add(detailPics.get(0));
                        }
                    }else {
                        HomeInfoPic info = new HomeInfoPic();
                        info.setFile_url("");
                        pics.add(info);
                    }
                }
                bindPictures(holder, position, picsPath, true, pics);
            }
        } else {
            holder.sdv_item_pic.setVisibility(View.GONE);
            holder.rv_item_pic.setVisibility(View.GONE);
        }


    }

    /**
     * true sets the "open" icon, used while the text is collapsed; false sets the "close" icon,
     * used while it is expanded.
     */
    private void updateExpandIcon(HomeInfoHolder holder, boolean isExpand) {
        if (isExpand) {
            holder.ib_item_text_more.setImageResource(R.mipmap.ic_text_open);
        } else {
            holder.ib_item_text_more.setImageResource(R.mipmap.ic_text_close);
        }
    }

    /**
     * A fresh 3-column grid manager and picture adapter are installed on every bind, and the
     * spacing decoration is added only when none exists, so recycled rows do not pile up spacing.
     * position becomes the nested adapter's group index.
     */
    private void bindPictures(HomeInfoHolder holder, final int position, String picPath, final boolean isSingle, final List<HomeInfoPic> pics) {
        holder.rv_item_pic.setLayoutManager(LayoutManagerFactory.createGridLayoutManager(context, 3));
        if (holder.rv_item_pic.getItemDecorationCount() == 0) {
            holder.rv_item_pic.addItemDecoration(new SpacingItemDecoration(10, 10, 0, 10, 0, 10));
        }
        HomeInfoPicAdapter picAdapter = new HomeInfoPicAdapter(context, picPath, isSingle, position);
        holder.rv_item_pic.setAdapter(picAdapter);
        // The listener is attached before setItems so the first bind of the cells already has it.
        picAdapter.setOnPictureClickListener(listener);
        picAdapter.setItems(pics);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnHomeInfoListener(HomeInfoAdapter.OnHomeInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever it moves in the list.
        return position;
    }

    /**
     * 图片点击监听
     */
    public interface OnHomeInfoListener {
        /**
         * 单个图片点击
         *
         * @param parentPosition 父条目index
         * @param position       图片index
         */
        void onPictureClick(int parentPosition, int position);

        /**
         * 多个图片点击
         *
         * @param position     图片Index
         * @param imagePathUrl 图片数据
         */
        void onPicturesClick(int position, List<String> imagePathUrl);
    }
}
