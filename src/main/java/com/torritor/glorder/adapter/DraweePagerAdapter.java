/*
 * Backs a ViewPager with one SimpleDraweeView per url. instantiateItem builds the view, and
 * addPage wires the tap and adds the view to the container. The view itself is the page key, which
 * isViewFromObject and destroyItem rely on. The url list and listener are held by reference, and
 * subclasses reuse addPage with other view types.
 */
package com.torritor.glorder.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torritor.glorder.R;

import java.util.List;

/**
 * One Fresco picture per url; an empty url shows the default picture. A tap reports the page.
 */
public class DraweePagerAdapter extends PagerAdapter {

    protected Context context;
    protected List<String> urls;
    /**
     * Optional; a tap with no listener set is ignored.
     */
    private OnItemClickListener listener;

    public DraweePagerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages, so instantiateItem is never asked for one.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same default picture serves as placeholder and failure image, and FIT_CENTER keeps
        // the whole picture visible.
        SimpleDraweeView view = new SimpleDraweeView(context, new GenericDraweeHierarchyBuilder(context.getResources())
                .setPlaceholderImage(R.mipmap.image_default_info)
                .setFailureImage(R.mipmap.image_default_info)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .build());
        view.setImageURI(urls.get(position));
        return addPage(container, view, position);
    }

    // Adds a picture page that reports a tap on it.
    protected View addPage(ViewGroup container, View view, final int position) {
        // The position is captured when the page is made, so the listener reports the index the
        // page had at creation.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem, so removing it undoes addPage.
        container.removeView((View) object);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
