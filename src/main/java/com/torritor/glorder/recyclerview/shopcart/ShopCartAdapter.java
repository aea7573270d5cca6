/*
 * Top-level RecyclerView adapter for the shopping cart. Each row binds one ProductRS from the list
 * passed to setProducts and shows its name, number, price, image and the promotion, new and
 * ordered tags. The sale configuration picks the row layout: either a plain quantity stepper, or
 * nested ShopCartColorAdapter and ShopCartBoxAdapter lists. Those nested adapters are rebuilt on
 * every bind and each gets the row position, the number-adjust mode, the source and the same
 * ItemListener, so nested events report the product index. The list-visibility, mode and source
 * setters each store a flag and call notifyDataSetChanged, so every row rebinds.
 */
package com.torritor.glorder.recyclerview.shopcart;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.glorder.R;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.config.ConfigManager;
import com.torritor.glorder.entity.product.ProductFit;
import com.torritor.glorder.entity.product.ProductInfoPopColor;
import com.torritor.glorder.entity.product.ProductRS;
import com.torritor.glorder.image.ProductSelectionUtils;
import com.torritor.glorder.presenter.ShopCartPresenter;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.recyclerview.viewholder.shop.ShopCartHolder;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.ParseUtils;
import com.torritor.glorder.util.RoundedCornersTransformation;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ShopCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setProducts is called, and getItemCount and getProducts treat null as empty. The
     * caller's list is held by reference, not copied.
     */
    private List<ProductRS> products;
    private ShopCartPresenter.ItemListener listener;// 商品监听器
    private Context context;
    /**
     * Passed to every nested color and box adapter at bind time, so a change only reaches them
     * through the full rebind that setSelectNumMode triggers.
     */
    private boolean selectNumMode = false; //true 是数量调整方式
    /**
     * Read only by bindColorAndBoxList; quantity-only rows hide their lists whatever this flag
     * says.
     */
    private boolean listHidden;// 是否隐藏列表
    /**
     * Built once here and reused for every Glide load: fit-center, rounded corners, and the
     * default image as both placeholder and error image.
     */
    private RequestOptions imageOptions;
    /**
     * An empty or null value gives the editable cart. Any non-empty value turns off swipe and
     * selection here and in the nested adapters, and "orderInfo" also tints nested rows.
     */
    private String source;

    public ShopCartAdapter(Context context) {
        this.context = context;
        imageOptions = new RequestOptions()
                .fitCenter().error(R.mipmap.image_default_info)
                .placeholder(R.mipmap.image_default_info)
                .transform(new RoundedCornersTransformation(context))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    public void setListener(ShopCartPresenter.ItemListener listener) {
        this.listener = listener;
    }

    public void setProducts(List<ProductRS> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    /**
     * Returns a fresh empty list when nothing is set, so callers can iterate without a null check.
     * Items added to that returned list never reach the adapter.
     */
    public List<ProductRS> getProducts() {
        if (products == null) {
            return new ArrayList<>();
        }
        return products;
    }

    public void setListHidden(boolean listHidden) {
        this.listHidden = listHidden;
        notifyDataSetChanged();
    }

    public void setSelectNumMode(boolean selectNumMode) {
        this.selectNumMode = selectNumMode;
        notifyDataSetChanged();
    }
    public void setSource( String  source){
        this.source =source;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so every row inflates the same layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_shop_cart_2, parent, false);
        return new ShopCartHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ShopCartHolder) {
            bindProduct((ShopCartHolder) holder, position);// 绑定商品
        }
    }

    // 绑定商品
    private void bindProduct(final ShopCartHolder holder, final int position) {
        // Closes any swipe menu left open on a recycled holder before the row is refilled.
        holder.sml_shop_cart_product.quickClose();
        // Labels are reapplied on every bind. This also restores the promotion label that a rule
        // "3" row replaced with a percentage, so a reused holder does not carry that percentage
        // over.
        LanguageUtils.setLangText("promotion", R.string.promotion, holder.tv_product_promotion); //促销

        LanguageUtils.setLangText("new_products", R.string.new_products, holder.tv_product_new); //新品
        LanguageUtils.setLangText("ordered", R.string.ordered, holder.tv_product_ordered);  //已下单
        holder.tv_product_count_box_tag.setText(LanguageUtils.getLangValueOrRes("index_sum_quantity", R.string.index_sum_quantity) + ":");
        holder.tv_product_count_quantity_tag.setText(LanguageUtils.getLangValueOrRes("sum_quantity", R.string.sum_quantity) + ":");

        // The price text, divider line and total money view all follow the same
        // AppPrefs.isShowPrice flag.
        ViewUtils.setVisibleOrInvisible(holder.tv_product_price,  AppPrefs.isShowPrice());
        ViewUtils.setVisible(holder.iv_line, AppPrefs.isShowPrice());
        ViewUtils.setVisible(holder.tv_product_count_money, AppPrefs.isShowPrice());
        final ProductRS product = products.get(position);
        holder.tv_product_name.setText(StringUtils.formatHtmlText(product.getClass_1_name()));
        holder.tv_product_no.setText(StringUtils.formatHtmlText(product.getProduct_no()));
        holder.tv_product_price.setText(AppPrefs.getCurrencySymbol() + StringUtils.roundToPriceLength(product.getRealPrice()));

        // A missing image path shows the default picture directly instead of starting a Glide
        // request.
        if (StringUtils.isEmpty(product.getColor_image_path())) {
            holder.iv_product_pic.setImageResource(R.mipmap.image_default_info);
        } else {
            Glide.with(context)
					.load(product.getColor_image_path())
					.apply(imageOptions)
					.into(holder.iv_product_pic);
        }

        // Quantity-only mode applies when neither the color nor the size setting equals "1" and
        // storage_format equals "1". For example, color "0", size "0" and storage_format "1" lead
        // to bindQuantity, while color "1" leads to the nested lists. All three config values must
        // be non-null, because equals is called on them.
        final boolean quantityOnly = !ConfigManager.getConfig().getSale().getColor().equals("1") &&
                !ConfigManager.getConfig().getSale().getSize().equals("1")
                && ConfigManager.getConfig().getSale().getStorage_format().equals("1");
        if (quantityOnly) {
            bindQuantity(holder, product, position);
        } else {
            bindColorAndBoxList(holder, product, position);
        }
        // An empty source enables swipe and the select control and hides view_product, and a
        // non-empty source does the reverse. The count summary additionally needs quantity-only
        // mode to be off.
        holder.sml_shop_cart_product.setSwipeEnable(StringUtils.isEmpty(source));
        ViewUtils.setVisible(holder.rl_product_select, StringUtils.isEmpty(source));
        ViewUtils.setVisible(holder.view_product, !StringUtils.isEmpty(source));
        ViewUtils.setVisible(holder.ll_product_count, StringUtils.isEmpty(source) && !quantityOnly);
        ViewUtils.setVisible(holder.tv_product_new, product.getIs_new() == 1);
        if (product.getIs_promotion() == 1) {
            holder.tv_product_promotion.setVisibility(View.VISIBLE);
            // Rule "2" shows the translated promotion label and rule "3" shows a computed
            // percent-off. Any other rule keeps the label already set at the top of this method.
            if ("2".equals(product.getPromotion_product_rule())) {
                LanguageUtils.setLangText("promotion", R.string.promotion, holder.tv_product_promotion);
            } else if ("3".equals(product.getPromotion_product_rule())) {
                // The discount is scaled by 10 and subtracted from 100: a stored 8.5 gives 100 -
                // 85 = 15, shown as -15%. The result is formatted with precision 2, parsed back
                // and rendered through floatToString before the sign and percent are added.
                float discount = ParseUtils.parseFloat(product.getEdml_promotion_discount());
                discount = 100 - (discount * 10);
                String discountStr = StringUtils.formatFloat(discount, 2);
                float percentOff = Float.parseFloat(discountStr);
                holder.tv_product_promotion.setText("-" + StringUtils.floatToString(percentOff) + "%");
            }
        } else {
            holder.tv_product_promotion.setVisibility(View.GONE);
        }

        // 是否已下单
        ViewUtils.setVisible(holder.tv_product_ordered, product.getIs_ordered() == 1);

        // 监听事件
        if (listener != null) {
            // Handlers are set only when a listener exists. Each one captures the position and
            // product from this bind, so the index it reports is the one the row had when it was
            // bound.
            holder.rl_product_info.setOnClickListener(    // 展开
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onOpen(position);
                        }
                    });
            holder.rl_product_select.setOnClickListener(     // 选中
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Sends the inverse of the current selection and leaves the model
                            // update and rebind to the listener.
                            listener.onItemSelect(position, !product.isSelect());
                        }
                    });
            holder.iv_product_collection.setOnClickListener(      // 收藏
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // After favoriting or deleting, the swipe menu is closed at once.
                            listener.onItemFavorite(position);
                            holder.sml_shop_cart_product.quickClose();
                        }
                    });
            holder.iv_product_delete.setOnClickListener(        // 删除
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onItemDelete(position);
                            holder.sml_shop_cart_product.quickClose();
                        }
                    });
        }
    }

    /**
     * Quantity-only row: hides the nested lists and the count summary, then shows selectNum either
     * as an editable stepper (selectNumMode) or as plain text such as "x3".
     */
    private void bindQuantity(final ShopCartHolder holder, final ProductRS rs, final int position) {
        holder.ll_product_list.setVisibility(View.GONE);
        holder.ll_product_count.setVisibility(View.GONE);
        if (rs.isSelect()) {
            holder.iv_product_select.setImageResource(R.mipmap.shop_cart_selected);
        } else {
            holder.iv_product_select.setImageResource(R.mipmap.shop_cart_unselect);
        }
        if (selectNumMode) {
            holder.rl_product_select_num.setVisibility(View.VISIBLE);
            holder.tv_product_num.setVisibility(View.GONE);
            holder.tv_product_select_num.setText(rs.getSelectNum() + "");

            // 监听事件
            if (listener != null) {
                // 编辑价格
                holder.tv_product_select_num.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Tapping the count goes through onItemPriceEdit with the TextView
                                // itself, so the listener can edit the value in place.
                                listener.onItemPriceEdit(holder.tv_product_select_num, position);
                            }
                        });
                // 加减
                holder.tv_product_num_add.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Plus and minus send the fixed deltas "1" and "-1" as strings,
                                // and the listener applies them.
                                listener.onItemInput(position,"1");
                            }
                        });
                holder.tv_product_num_sub.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                listener.onItemInput(position,"-1");
                            }
                        });
            }
        } else {
            holder.rl_product_select_num.setVisibility(View.GONE);
            holder.tv_product_num.setVisibility(View.VISIBLE);
            holder.tv_product_num.setText("x" + rs.getSelectNum());
        }
    }

    /**
     * Builds fresh color and box child adapters on every bind, each given this row's position, the
     * current mode and source, and the shared listener, so nested taps report the product index.
     * Both child lists use vertical layout managers and have focus in touch mode turned off.
     */
    private void bindColorAndBoxList(final ShopCartHolder holder, final ProductRS rs, final int position) {
        holder.rl_product_select_num.setVisibility(View.GONE);
        List<ProductInfoPopColor> colors = rs.getCsList();
        holder.rv_product_color_list.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(context));
        ShopCartColorAdapter colorAdapter = new ShopCartColorAdapter(context, position, selectNumMode,source);
        colorAdapter.setColors(colors);
        colorAdapter.setListener(listener);
        holder.rv_product_color_list.setAdapter(colorAdapter);
        holder.rv_product_color_list.setFocusableInTouchMode(false);
        final List<ProductFit> boxes = rs.getBoxList();
        holder.rv_product_box_list.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(context));
        ShopCartBoxAdapter boxAdapter = new ShopCartBoxAdapter(context, position, selectNumMode,source);
        boxAdapter.setBoxes(boxes);
        boxAdapter.setListener(listener);
        holder.rv_product_box_list.setAdapter(boxAdapter);
        holder.rv_product_box_list.setFocusableInTouchMode(false);
        // Only the nested lists follow listHidden; the select icon and totals below are still
        // bound.
        ViewUtils.setVisible(holder.ll_product_list, !listHidden);

        if (rs.isSelect()) {
            holder.iv_product_select.setImageResource(R.mipmap.shop_cart_selected);
        } else {
            holder.iv_product_select.setImageResource(R.mipmap.shop_cart_unselect);
        }

        // calcTotals combines colors, boxes and the unit price. Element 0 is the total quantity
        // and element 1 the amount, which is rounded and prefixed with the currency symbol. A
        // non-empty result must hold at least two entries.
        List<String> list = ProductSelectionUtils.calcTotals(colors, boxes, rs.getRealPrice());
        if (list != null && !list.isEmpty()) {
            holder.tv_product_count_quantity.setText(list.get(0));
            holder.tv_product_count_money.setText(AppPrefs.getCurrencySymbol() + StringUtils.roundToMoneyLength(list.get(1))); // 金额
        }
    }

    @Override
    public int getItemCount() {
        // A null product list counts as zero rows.
        return products == null ? 0 : products.size();
    }

}
