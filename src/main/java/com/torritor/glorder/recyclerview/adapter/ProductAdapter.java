/*
 * Binds Product items into grid cells that show the name, number, prices, a picture,
 * new/promotion/ordered tags and a favourite icon, with a filter string that forces some tags or
 * states on. Each bind resets every view it touches because holders are recycled, then applies the
 * promotion rule, which may replace the shown price with a reduced one and strike through the
 * original. Tapping a cell opens ProductInfoActivity2 with the product id. Tapping the favourite
 * icon sends a collection update and, on success, either drops the item under the "collect" filter
 * or flips its collected flag.
 */
package com.torritor.glorder.recyclerview.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.torritor.glorder.recyclerview.viewholder.ProductViewHolder;
import com.torritor.glorder.util.DecimalUtils;
import com.torritor.glorder.util.FontUtils;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.ParseUtils;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ViewUtils;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Product> products;
    /**
     * Starts empty rather than null so the equals calls in bindProduct work before setFilter is
     * called; the values the code reacts to are "new", "promotion", "ordered" and "collect".
     */
    private String filter = "";

    public ProductAdapter(Context context) {
        this.context = context;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    public List<Product> getProducts() {
        return products;
    }

    /**
     * Does not redraw: the new filter affects rows only when they are next bound, so callers need
     * to refresh the adapter for it to show.
     */
    public void setFilter(String filter) {
        this.filter = filter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_product_view, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductViewHolder) {
            bindProduct((ProductViewHolder) holder, position);
        }
    }

    private void bindProduct(ProductViewHolder holder, int position) {
        // Tag labels are reset on every bind from localized text, because the promotion label may
        // be replaced further down with a price-cutting label or a percentage.
        LanguageUtils.setLangUpperText("new_products", R.string.new_products, holder.new_tv);
        LanguageUtils.setLangUpperText("promotion", R.string.promotion, holder.promotion_tv);
        LanguageUtils.setLangUpperText("ordered", R.string.ordered, holder.ordered_tv);

        holder.mu_tag_tv.setText(LanguageUtils.getLangValueOrRes("m_u", R.string.m_u).toUpperCase() + " ");
        holder.rrp_tag_tv.setText(LanguageUtils.getLangValueOrRes("rrp_eur", R.string.rrp_eur).toUpperCase() + " ");

        holder.product_name_tv.setTypeface(FontUtils.getGothamMediumFont(context));
        holder.product_price_tv.setTypeface(FontUtils.getGothamMediumFont(context));

        // Price-related views follow the show-price preference; the original-price view may be
        // hidden again below when no promotion applies.
        ViewUtils.setVisibleOrInvisible(holder.product_price_tv, AppPrefs.isShowPrice());
        ViewUtils.setVisibleOrInvisible(holder.product_origin_price_tv, AppPrefs.isShowPrice());
        ViewUtils.setVisibleOrInvisible(holder.mu_tag_tv, AppPrefs.isShowPrice());
        ViewUtils.setVisibleOrInvisible(holder.mu_tv, AppPrefs.isShowPrice());

        Product product = products.get(position);
        holder.product_name_tv.setText(StringUtils.formatHtmlText(product.getClass_1_name()));
        holder.product_no_tv.setText(StringUtils.formatHtmlText(product.getProduct_no()));
        // Both price views start at the sale price formatted to the configured price length; under
        // a promotion the current price is overwritten below while the original keeps this value.
        holder.product_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatDoubleWithScale(product.getEdml_sale_price(), ConfigManager.getConfig().getPrice_length()));
        holder.product_origin_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatDoubleWithScale(product.getEdml_sale_price(), ConfigManager.getConfig().getPrice_length()));

        holder.product_price_tv.setTypeface(FontUtils.getGothamMediumFont(context));
        holder.mu_tag_tv.setTypeface(FontUtils.getGothamMediumFont(context));
        holder.mu_tv.setTypeface(FontUtils.getGothamMediumFont(context));
        holder.rrp_tag_tv.setTypeface(FontUtils.getGothamMediumFont(context));
        holder.rrp_tv.setTypeface(FontUtils.getGothamMediumFont(context));

        holder.mu_tv.setText(product.getMu());
        holder.rrp_tv.setText(AppPrefs.getCurrencySymbol() + product.getDml_guide_price());

        // Loads the first picture, with "big_" put before its file name, after the picture base
        // URL and product path; with no pictures an empty URI is set so a recycled cell does not
        // keep an older image.
        if (product.getPics().size() != 0) {
            String url = AppUrl.getPicUrl() + product.getPics_path() + "big_" + product.getPics().get(0).getFile_url();
            holder.product_pic_sdv.setImageURI(Uri.parse(url));
        } else {
            holder.product_pic_sdv.setImageURI("");
        }

        // The tag strip is shown when the filter is one of the tag filters or the product carries
        // any tag flag; INVISIBLE rather than GONE keeps its space in the cell.
        if ("new".equals(filter) || "promotion".equals(filter) || "ordered".equals(filter) || product.getIs_new() == 1 || product.getIs_promotion() == 1 || product.getIs_ordered() == 1) {
            holder.promotion_ll.setVisibility(View.VISIBLE);
        } else {
            holder.promotion_ll.setVisibility(View.INVISIBLE);
        }

        if (product.getIs_new() == 1) {
            holder.new_tv.setVisibility(View.VISIBLE);
        } else {
            holder.new_tv.setVisibility(View.GONE);
        }

        // Under the matching filter the tag is forced on whatever the product's own flag is; the
        // ordered tag below works the same way.
        if (filter.equals("promotion")) {
            holder.promotion_tv.setVisibility(View.VISIBLE);
        } else {
            if (product.getIs_promotion() == 1) {
                holder.promotion_tv.setVisibility(View.VISIBLE);
            } else {
                holder.promotion_tv.setVisibility(View.GONE);
            }
        }

        if (filter.equals("ordered")) {
            holder.ordered_tv.setVisibility(View.VISIBLE);
        } else {
            if (product.getIs_ordered() == 1) {
                holder.ordered_tv.setVisibility(View.VISIBLE);
            } else {
                holder.ordered_tv.setVisibility(View.GONE);
            }
        }

        // Clearing the paint flags matters because a recycled cell may still carry the
        // strike-through from a promoted product.
        if (!filter.equals("promotion") && product.getIs_promotion() != 1) {
            holder.product_origin_price_tv.getPaint().setFlags(0);
            holder.product_origin_price_tv.setVisibility(View.GONE);
        } else {
            String rules = product.getPromotion_product_rule();
            // Rule "2" shows the straight-down value as the current price; rule "3" derives both
            // the percentage tag and the reduced price from the discount.
            if ("2".equals(rules)) {
                LanguageUtils.setLangUpperText("price_cutting", R.string.price_cutting, holder.promotion_tv);
                // Made visible only when prices may be shown; otherwise it keeps the visibility
                // set from the preference above.
                if (AppPrefs.isShowPrice()) {
                    holder.product_origin_price_tv.setVisibility(View.VISIBLE);
                }
                holder.product_origin_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.product_price_tv.setText(AppPrefs.getCurrencySymbol() + product.getEdml_straight_down());
            } else if ("3".equals(rules)) {
                // A discount of 8 gives a tag of 100 - 8 * 10 = 20, shown as -20%, and a current
                // price of the sale price times 8 / 10 = 0.8, kept to two decimal places; a
                // discount of 10 gives a 0% tag and the unchanged price.
                float discount = ParseUtils.parseFloat(product.getEdml_promotion_discount());
                float tag = Float.parseFloat(StringUtils.formatFloat(100 - discount * 10, 2));
                holder.promotion_tv.setText("-" + StringUtils.floatToString(tag) + "%");
                if (AppPrefs.isShowPrice()) {
                    holder.product_origin_price_tv.setVisibility(View.VISIBLE);
                }
                holder.product_origin_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                String money = DecimalUtils.multiplyWithScale(product.getEdml_sale_price(), (discount / 10f) + "", 2);
                holder.product_price_tv.setText(AppPrefs.getCurrencySymbol() + money);
            }
        }

        // The listener captures the product itself, so it opens the details of the item bound at
        // that moment.
        holder.product_view_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", product.getId());
                LoginFlow.startActivityWithExtras(context, ProductInfoActivity2.class, bundle);
            }
        });

        // Under the collect filter every shown item counts as collected, so the icon is always
        // highlighted there.
        if ("collect".equals(filter)) {
            holder.collect_iv.setImageResource(R.mipmap.collection_hl_2);
        } else {
            if (product.getIs_collect() == 0) {
                holder.collect_iv.setImageResource(R.mipmap.collection_nor_2);
            } else {
                holder.collect_iv.setImageResource(R.mipmap.collection_hl_2);
            }
        }

        holder.collect_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading indicator and the request run only when the context is a
                // BaseActivity; otherwise the tap does nothing.
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showLoading();
                    // Passes the current collected state, which counts as true for every item
                    // under the collect filter.
                    boolean is_collect = "collect".equals(filter) || product.getIs_collect() == 1;
                    LoginFlow.updateProductCollection(context, product.getId(), is_collect, new NetCallBack() {
                        @Override
                        public void onSuccess(String resultJson) {
                            ((BaseActivity) context).hideLoading();
                            if ("collect".equals(filter)) {
                                // Removes the product bound here rather than an index. The
                                // toggle below uses the position captured at bind time, so if
                                // the list changed before the response arrives it may toggle a
                                // different item, or throw if the index is out of range.
                                products.remove(product);
                                notifyDataSetChanged();
                            } else {
                                // Flips the flag locally only after the request succeeds, then
                                // rebinds just that row so the icon matches.
                                if (products.get(position).getIs_collect() == 1) {
                                    products.get(position).setIs_collect(0);
                                } else {
                                    products.get(position).setIs_collect(1);
                                }
                                notifyItemChanged(position);
                            }
                        }

                        // On failure the loading indicator is hidden and the item's collected flag
                        // is left unchanged.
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
}
