package com.torritor.glorder.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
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
public class ZoomPagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> urls;
    private OnItemClickListener listener;
    private List<PhotoView> views = new ArrayList<>();

    public ZoomPagerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setScale(float scale) {
        for (PhotoView view : views) {
            view.setScale(scale);
        }
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        PhotoView view = new PhotoView(context);
        ImageUtils.loadImageWithPlaceholder(context, urls.get(position),
                R.mipmap.image_default_info, R.mipmap.image_default_info, view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        views.add(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        views.remove(object);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
