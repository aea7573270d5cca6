/*
 * Shows ShopInfo entries as a logo and a name, loading logos with Glide, and reports taps on the
 * logo or the delete icon to an OnShopClickListener. A null item is drawn as a no-shop placeholder
 * with no name, no delete icon and no tap action on the image.
 */
package com.torritor.glorder.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.glorder.R;
import com.torritor.glorder.entity.ShopInfo;
import com.torritor.glorder.recyclerview.BaseRecyclerAdapter;
import com.torritor.glorder.recyclerview.BaseViewHolder;
import com.torritor.glorder.recyclerview.viewholder.ShopListHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ShopAdapter extends BaseRecyclerAdapter {
    private OnShopClickListener listener;
    /**
     * Shared by every bind: logos are fitted centered, show the default background while loading
     * and on error, and use Glide's automatic disk caching.
     */
    private RequestOptions requestOptions = new RequestOptions().fitCenter().error(R.mipmap.shop_default_bg).placeholder(R.mipmap.shop_default_bg).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

    @Override
    protected void onBindItem(BaseViewHolder holder, Object item, int position) {
        // The casts require ShopInfo items, or null for the placeholder, and holders made by
        // createShopHolder.
        bindShop((ShopListHolder) holder, (ShopInfo) item, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createShopHolder(parent, viewType);
    }

    public ShopAdapter(Context context) {
        super(context);
    }

    public interface OnShopClickListener {
        void onShopClick(ShopInfo shop);
        void onShopDelete(ShopInfo shop);
    }

    public void setOnShopClickListener(OnShopClickListener listener) {
        this.listener = listener;
    }

    protected void bindShop(ShopListHolder holder, ShopInfo shop, int position) {
        // The placeholder path clears the image click listener from a recycled holder before
        // returning early, so a tap does not report the shop that was previously bound to it.
        if (shop == null) {
            holder.shop_iv.setOnClickListener(null);
            Glide.with(context).load(R.mipmap.no_shop_bg).into(holder.shop_iv);
            holder.shop_name_tv.setText("");
            holder.delete_iv.setVisibility(View.GONE);
            return;
        }

        // Listeners capture the shop object, so callbacks receive the item itself rather than a
        // position.
        holder.shop_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShopClick(shop);
            }
        });

        // Set visible again because a recycled holder may have hidden it while it showed a
        // placeholder.
        holder.delete_iv.setVisibility(View.VISIBLE);
        holder.delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShopDelete(shop);
            }
        });
        // The default background is set before the load so a recycled holder does not show the
        // previous shop's logo until Glide delivers the new one.
        holder.shop_iv.setImageResource(R.mipmap.shop_default_bg);
        // The image URL is the logo path and the logo file name joined with no separator in
        // between.
        Glide.with(context).load(shop.getLogo_path() + shop.getSys_logo()).apply(requestOptions).into(holder.shop_iv);
        holder.shop_name_tv.setText(shop.getSys_name() + "");
    }

    @NonNull
    public ShopListHolder createShopHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop, parent, false);
        return new ShopListHolder(view);
    }
}
