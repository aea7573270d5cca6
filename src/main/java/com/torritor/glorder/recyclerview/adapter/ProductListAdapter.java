/*
 * Binds the product list, where each row shows a product's picture, number, category, price,
 * markup and recommended retail price. Each row also has tags for new, promoted and ordered
 * products, plus a collection toggle. The mode set by setMode changes the rules: "promotion" and
 * "ordered" force those tags on, and "collect" treats every row as collected and removes a row
 * once the server call succeeds. Tapping a row opens ProductInfoActivity2 with the product id;
 * tapping the heart calls LoginFlow.updateProductCollection and updates the list on success.
 */
package com.torritor.glorder.recyclerview.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.product.ProductInfoActivity2;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.config.ConfigManager;
import com.torritor.glorder.entity.product.Product;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.recyclerview.viewholder.ProductListHolder;
import com.torritor.glorder.util.DecimalUtils;
import com.torritor.glorder.util.FontUtils;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.ParseUtils;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ViewUtils;

import java.util.List;

/**
 * 商品列表
 */
public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Product> products;
    private Context context;
    /**
     * Defaults to an empty string and must not be null, because mode.equals is called on every
     * bind.
     */
    private String mode = "";

    public ProductListAdapter(Context context) {
        this.context = context;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list the adapter binds from, so changes made through it show only after a
     * notify call.
     */
    public List<Product> getProducts() {
        return products;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_product, parent, false);
        return new ProductListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductListHolder) {
            bindItem((ProductListHolder) holder, position);
        }
    }

    private void bindItem(final ProductListHolder holder, final int position) {
        // Tag labels and fonts are set again on every bind.
        LanguageUtils.setLangUpperText("new_products", R.string.new_products, holder.new_tv);
        LanguageUtils.setLangUpperText("promotion", R.string.promotion, holder.promotion_tv);
        LanguageUtils.setLangUpperText("ordered", R.string.ordered, holder.ordered_tv);
        holder.mu_tag_tv.setText(LanguageUtils.getLangValueOrRes("m_u", R.string.m_u).toUpperCase() + " ");
        holder.rrp_tag_tv.setText(LanguageUtils.getLangValueOrRes("rrp_eur", R.string.rrp_eur).toUpperCase() + " ");
        holder.product_price_tv.setTypeface(FontUtils.getGothamMediumFont(context));
        holder.mu_tag_tv.setTypeface(FontUtils.getGothamMediumFont(context));
        holder.mu_tv.setTypeface(FontUtils.getGothamMediumFont(context));
        holder.rrp_tag_tv.setTypeface(FontUtils.getGothamMediumFont(context));
        holder.rrp_tv.setTypeface(FontUtils.getGothamMediumFont(context));

        // Price views follow the price setting on each bind; the promotion block below may still
        // hide or show the original price.
        ViewUtils.setVisibleOrInvisible(holder.product_price_tv, AppPrefs.isShowPrice());
        ViewUtils.setVisibleOrInvisible(holder.product_origin_price_tv, AppPrefs.isShowPrice());
        ViewUtils.setVisibleOrInvisible(holder.mu_tag_tv, AppPrefs.isShowPrice());
        ViewUtils.setVisibleOrInvisible(holder.mu_tv, AppPrefs.isShowPrice());

        final Product product = products.get(position);
        holder.mu_tv.setText(product.getMu());
        holder.rrp_tv.setText(AppPrefs.getCurrencySymbol() + product.getDml_guide_price());
        holder.product_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", products.get(position).getId());
                LoginFlow.startActivityWithExtras(context, ProductInfoActivity2.class, bundle);
            }
        });

        holder.product_name_tv.setText(StringUtils.fromHtmlToText(product.getProduct_no()));
        holder.product_no_tv.setText(StringUtils.fromHtmlToText(product.getClass_1_name()));
        // The current and the original price both start as the sale price, formatted with the
        // configured price length; a promotion below may overwrite the current one.
        holder.product_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatDoubleWithScale
                (product.getEdml_sale_price(), ConfigManager.getConfig().getPrice_length()));
        holder.product_origin_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatDoubleWithScale
                (product.getEdml_sale_price(), ConfigManager.getConfig().getPrice_length()));

        // getPics must not be null. The image path joins the picture base URL, the product's path,
        // the prefix "small_" and the first picture's file name; with no pictures an empty URI is
        // set so a recycled row drops its old image.
        if (product.getPics().size() != 0) {
            String url = AppUrl.getPicUrl() + product.getPics_path() + "small_" + product.getPics().get(0).getFile_url();
            holder.product_pic_iv.setImageURI(Uri.parse(url));
        } else {
            holder.product_pic_iv.setImageURI("");
        }

        if (product.getIs_new() == 1) {
            holder.new_tv.setVisibility(View.VISIBLE);
        } else {
            holder.new_tv.setVisibility(View.GONE);
        }

        // In promotion mode the tag shows on every row; otherwise the product's own flag decides.
        // The ordered tag below follows the same rule.
        if (mode.equals("promotion")) {
            holder.promotion_tv.setVisibility(View.VISIBLE);
        } else {
            if (product.getIs_promotion() == 1) {
                holder.promotion_tv.setVisibility(View.VISIBLE);
            } else {
                holder.promotion_tv.setVisibility(View.GONE);
            }
        }

        if (mode.equals("ordered")) {
            holder.ordered_tv.setVisibility(View.VISIBLE);
        } else {
            if (product.getIs_ordered() == 1) {
                holder.ordered_tv.setVisibility(View.VISIBLE);
            } else {
                holder.ordered_tv.setVisibility(View.GONE);
            }
        }

        // Rule "2" is a straight price cut, so the tag reads price cutting and the current price
        // shows the cut value. Rule "3" is a discount given in tenths. Any other rule value leaves
        // the tag text and prices as set above.
        if (mode.equals("promotion") || product.getIs_promotion() == 1) {
            String product_rule = product.getPromotion_product_rule();
            if ("2".equals(product_rule)) {
                LanguageUtils.setLangUpperText("price_cutting", R.string.price_cutting, holder.promotion_tv);
                if (AppPrefs.isShowPrice()) {
                    holder.product_origin_price_tv.setVisibility(View.VISIBLE);
                }
                // setFlags replaces all paint flags, so strike-through is set here and cleared in
                // the else branch; without that reset a recycled row would keep crossed-out text.
                holder.product_origin_price_tv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.product_price_tv.setText(AppPrefs.getCurrencySymbol() + product.getEdml_straight_down());
            } else if ("3".equals(product_rule)) {
                // Discount is in tenths of the price: 8 means 80 percent of the sale price is
                // paid.
                float discount = ParseUtils.parseFloat(product.getEdml_promotion_discount());
                // Example: discount 8 gives 100 - 8 * 10 = 20, passed through formatFloat with 2
                // and parsed back, so the tag shows a 20 percent cut.
                float percentOff = Float.parseFloat(StringUtils.formatFloat(100 - discount * 10, 2));

                String percent = StringUtils.floatToString(percentOff);
                holder.promotion_tv.setText("-" + percent + "%");
                if (AppPrefs.isShowPrice()) {
                    holder.product_origin_price_tv.setVisibility(View.VISIBLE);
                }
                holder.product_origin_price_tv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                // Price is the sale price times discount / 10 at scale 2: sale 50 with discount 8
                // gives 50 × 0.8 = 40.
                String price = DecimalUtils.multiplyWithScale(product.getEdml_sale_price(),
                        ((discount / 10) + ""), 2);
                holder.product_price_tv.setText(AppPrefs.getCurrencySymbol() + price);
            }
        } else {
            holder.product_origin_price_tv.getPaint().setFlags(0);
            holder.product_origin_price_tv.setVisibility(View.GONE);
        }

        //收藏界面单独处理
        if ("collect".equals(mode)) {
            holder.collect_iv.setImageResource(R.mipmap.collection_hl_2);
        } else {
            // Outside collect mode the heart follows is_collect: 0 shows the empty icon, any other
            // value shows the highlighted one.
            if (product.getIs_collect() == 0) {
                holder.collect_iv.setImageResource(R.mipmap.collection_nor_2);
            } else {
                holder.collect_iv.setImageResource(R.mipmap.collection_hl_2);
            }
        }


        holder.collect_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a BaseActivity context can show the loading view, so in any other context
                // the tap does nothing.
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showLoading();

                    // Sends the state before the tap; in collect mode every row counts as
                    // collected.
                    boolean isCollected = "collect".equals(mode) || product.getIs_collect() == 1;

                    LoginFlow.updateProductCollection(context, product.getId(), isCollected, new NetCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            ((BaseActivity) context).hideLoading();

                            if ("collect".equals(mode)) {
                                // Removes the product bound here rather than an index, as holders
                                // bound before an earlier removal carry stale positions until they
                                // are bound again.
                                products.remove(product);
                                // Full refresh, since a removal shifts the positions of all later
                                // rows.
                                notifyDataSetChanged();
                            } else {
                                // Outside collect mode the flag at the captured position is
                                // flipped and only that row is redrawn.
                                if (products.get(position).getIs_collect() == 1) {
                                    products.get(position).setIs_collect(0);
                                } else {
                                    products.get(position).setIs_collect(1);
                                }
                                notifyItemChanged(position);
                            }

                        }

                        // On failure the loading view is hidden and the list is left unchanged.
                        @Override
                        public void onFail(Throwable throwable) {
                            ((BaseActivity) context).hideLoading();
                        }
                    });
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    /**
     * Does not refresh rows by itself, so rows already bound keep the old mode until they are
     * bound again.
     */
    public void setMode(String mode) {
        this.mode = mode;
    }
}
