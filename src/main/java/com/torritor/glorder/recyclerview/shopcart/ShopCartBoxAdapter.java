/*
 * Shows the boxes (ProductFit entries) of one cart product, one row per box, and each row nests a
 * ShopCartBoxColorAdapter for the box's colors. ShopCartAdapter rebuilds this adapter on each bind
 * and fixes the parent position, number-adjust mode and source at construction. With an empty
 * source, selection, counts and open/close requests go to the ItemListener with the parent and box
 * positions. A non-empty source hides the selection controls, shows a computed total per box and
 * toggles the open state directly on the box model.
 */
package com.torritor.glorder.recyclerview.shopcart;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.glorder.R;
import com.torritor.glorder.entity.product.ProductFit;
import com.torritor.glorder.entity.product.ProductFitColor;
import com.torritor.glorder.presenter.ShopCartPresenter;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.recyclerview.viewholder.shop.ShopCartBoxHolder;
import com.torritor.glorder.util.DecimalUtils;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ViewUtils;

import java.util.List;

/**
 * 多箱型展示
 */
public class ShopCartBoxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setBoxes, and getItemCount treats null as zero. The list is held by reference, so
     * open-state changes made here under a non-empty source are written to the caller's ProductFit
     * objects.
     */
    private List<ProductFit> boxes;
    private ShopCartPresenter.ItemListener listener;// 商品事件

    private Context context;
    /**
     * Index of the owning product in ShopCartAdapter. It is sent with every listener call so the
     * presenter can locate the box.
     */
    private int parentPosition;
    private boolean selectNumMode;//true 是数量调整方式
    private String source;

    public ShopCartBoxAdapter(Context context, int parentPosition, boolean selectNumMode,String source) {
        this.context = context;
        this.parentPosition = parentPosition;
        this.selectNumMode = selectNumMode;
        this.source = source;
    }

    public void setListener(ShopCartPresenter.ItemListener listener) {
        this.listener = listener;
    }

    public void setBoxes(List<ProductFit> boxes) {
        this.boxes = boxes;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_shop_cart_box, parent, false);
        return new ShopCartBoxHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ShopCartBoxHolder) {
            bindBox((ShopCartBoxHolder) holder, position);
        }
    }

    // 绑定箱型
    private void bindBox(final ShopCartBoxHolder holder, final int position) {
        final ProductFit box = boxes.get(position); // 当前箱型
        // getFit must not return null, because isEmpty is called on it below.
        List<ProductFitColor> colors = box.getFit();
        // Total quantity is written only for named boxes; unnamed ones show empty text.
        if (!StringUtils.isEmpty(box.getBox_name())) { // 箱名称不为空
            holder.tv_box_total_num.setText(StringUtils.trimTrailingZeros(box.getQuantity()));
        } else {
            holder.tv_box_total_num.setText("");
        }
        // The title holds a color name only when the box has exactly one color. With several
        // colors it stays empty, and ShopCartBoxColorAdapter shows a header per color instead.
        // Because "" + name is string concatenation, a null name appears as "null".
        String boxTitle = ""; // 颜色列表名称

        if (!colors.isEmpty()) {
            if (colors.size() == 1) {// 颜色列表只有一个颜色
                boxTitle = "" + colors.get(0).getName();   // 只取颜色名称
            }
            holder.rv_box_item_list.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(context));
            // A new color adapter is created on every bind whenever the box has colors.
            ShopCartBoxColorAdapter adapter = new ShopCartBoxColorAdapter(context,source); // 箱型的颜色列表
            holder.rv_box_item_list.setAdapter(adapter);
            adapter.setColors(colors);
            holder.rv_box_item_list.setFocusableInTouchMode(false);
        }
        holder.tv_box_name.setText(boxTitle);  // 箱型名称
        // The selected box count is turned into text and has its trailing zeros trimmed before
        // display.
        holder.tv_box_select_num.setText(StringUtils.trimTrailingZeros("" + box.getSelectNum())); // 编辑箱数

        if (box.isSelect()) {
            holder.iv_box_select.setImageResource(R.mipmap.shop_cart_selected);
        } else {
            holder.iv_box_select.setImageResource(R.mipmap.shop_cart_unselect);
        }

        // 调整箱数量显示方式
        if (box.isOpen() ) {
            // An open box shows the open icon and reveals ll_box_select, and a closed box hides
            // it. The click handler below changes these same two views.
            holder.iv_box_status.setImageResource(R.mipmap.ic_box_open);
            holder.ll_box_select.setVisibility(View.VISIBLE);
        } else {
            holder.iv_box_status.setImageResource(R.mipmap.ic_box_close);
            holder.ll_box_select.setVisibility(View.GONE);
        }

        // 颜色适码的选中与编辑关闭
        holder.sml_shop_cart_box.setSwipeEnable(StringUtils.isEmpty(source));
        // An empty source shows the swipe menu and box selection controls; otherwise view_box is
        // shown in their place.
        ViewUtils.setVisible(holder.rl_box_select, StringUtils.isEmpty(source));
        ViewUtils.setVisible(holder.tv_box_select, StringUtils.isEmpty(source));
        ViewUtils.setVisible(holder.view_box, !StringUtils.isEmpty(source));

        // selectNumMode swaps the plain count text for the add/subtract stepper.
        ViewUtils.setVisible(holder.tv_box_num, !selectNumMode);
        ViewUtils.setVisible(holder.rl_box_select_num, selectNumMode);
        // 总箱数
        if(!StringUtils.isEmpty(source)){
            // With a source set, tv_box_num shows the result of DecimalUtils.multiply2 on the
            // per-box quantity and the selected count. The "orderInfo" source also paints the row
            // background.
            String totalNum = DecimalUtils.multiply2(box.getQuantity(), box.getSelectNum()) ;
            holder.tv_box_num.setText(totalNum);
            if("orderInfo".equals(source)){
                holder.sml_shop_cart_box.setBackgroundColor(context.getResources().getColor(R.color.color_efebe5));
            }
        }else{
            // Without a source, the count is a full-width "ｘ" followed by selectNum with trailing
            // zeros trimmed.
            holder.tv_box_num.setText("ｘ" + StringUtils.trimTrailingZeros("" + box.getSelectNum()));
        }

        // 监听事件
        holder.rl_shop_cart_box.setOnClickListener(  // 展开收起小图标
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With a source set, the toggle happens locally with no listener call. The
                        // box flag is flipped first, then the arrow rotates over 200 ms between 0
                        // and -90 degrees and the select area is shown or hidden.
                        if (!StringUtils.isEmpty(source)) {
                            if (box.isOpen()) {
                                box.setOpen(false);
                                ObjectAnimator.ofFloat(holder.iv_box_status, "rotation", 0.0F, -90.0F).setDuration(200L).start();
                                holder.ll_box_select.setVisibility(View.GONE);
                            } else {
                                box.setOpen(true);
                                ObjectAnimator.ofFloat(holder.iv_box_status, "rotation", -90.0F,0.0F).setDuration(200L).start();
                                holder.ll_box_select.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // In the cart the views are animated and shown or hidden right away,
                            // and this branch leaves the box flag unchanged. onBoxOpen receives
                            // the requested new state, which is the inverse of the current flag.
                            if (listener != null) {
                                if (box.isOpen()) {
                                    ObjectAnimator.ofFloat(holder.iv_box_status, "rotation", 0.0F, -90.0F).setDuration(200L).start();
                                    holder.ll_box_select.setVisibility(View.GONE);
                                } else {
                                    ObjectAnimator.ofFloat(holder.iv_box_status, "rotation", 0.0F,90.0F).setDuration(200L).start();
                                    holder.ll_box_select.setVisibility(View.VISIBLE);
                                }
                                listener.onBoxOpen(parentPosition,position, !box.isOpen());
                            }
                        }
                    }
                });

        // Selection, favorite, delete and count handlers are set only when a listener exists.
        if (listener != null) {
            holder.rl_box_select.setOnClickListener(        // 选中箱
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Sends the inverse of this box's current selection.
                            listener.onBoxSelect(parentPosition,position, !box.isSelect());
                        }
                    });


            holder.iv_box_collection.setOnClickListener(    // 收藏
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Favorite applies to the whole product, so only parentPosition is
                            // sent.
                            listener.onItemFavorite(parentPosition);   //收藏与取消收藏
                            holder.sml_shop_cart_box.quickClose();
                        }
                    });

            holder.iv_box_delete.setOnClickListener(    // 删除
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Delete removes this box, identified by both positions, and then
                            // closes the swipe menu.
                            listener.onBoxDelete(parentPosition,position);//删除箱
                            holder.sml_shop_cart_box.quickClose();

                        }
                    });

            holder.tv_box_num_add.setOnClickListener(    // 箱型数量加
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The deltas "1" and "-1" are sent as strings together with both
                            // positions.
                            listener.onBoxInput(parentPosition,position,"1");
                        }
                    });
            holder.tv_box_num_sub.setOnClickListener(    // 箱型数量减
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onBoxInput(parentPosition,position,"-1");
                        }
                    });
            holder.tv_box_select_num.setOnClickListener(    // 编辑箱数
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the count starts editing through onColorPriceEdit, passing
                            // the TextView and both positions.
                            listener.onColorPriceEdit(holder.tv_box_select_num, parentPosition, position);
                        }
                    });

        }
    }

    @Override
    public int getItemCount() {
        return boxes == null ? 0 : boxes.size();
    }
}
