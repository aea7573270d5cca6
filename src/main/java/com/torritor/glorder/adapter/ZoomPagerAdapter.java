/*
 * Swaps the Fresco view of DraweePagerAdapter for a PhotoView loaded through ImageUtils, and
 * reuses addPage for tap handling and container insertion. The views list mirrors the pages the
 * pager holds now: a view is added in instantiateItem and removed in destroyItem, so setScale
 * reaches only live pages.
 */
package com.torritor.glorder.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;
import com.torritor.glorder.R;
import com.torritor.glorder.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One zoomable picture per url for the full-screen viewer. A tap reports the page; setScale sets
 * the zoom of every page shown.
 */
public class ZoomPagerAdapter extends DraweePagerAdapter {

    /**
     * Holds only pages between instantiateItem and destroyItem; nothing else clears it.
     */
    private List<PhotoView> views = new ArrayList<>();

    public ZoomPagerAdapter(Context context, List<String> urls) {
        super(context, urls);
    }

    public void setScale(float scale) {
        for (PhotoView view : views) {
            view.setScale(scale);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView view = new PhotoView(context);
        // The default picture is passed for both picture arguments.
        ImageUtils.loadImageWithPlaceholder(context, urls.get(position),
                R.mipmap.image_default_info, R.mipmap.image_default_info, view);
        views.add(view);
        return addPage(container, view, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
        // Removing an object that is not in the list, such as a non-PhotoView page of a subclass,
        // leaves the list unchanged.
        views.remove(object);
    }
}
