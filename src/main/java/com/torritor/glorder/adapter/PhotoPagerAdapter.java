package com.torritor.glorder.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.torritor.glorder.R;
import com.torritor.glorder.util.ImageUtils;
import com.torritor.glorder.util.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One zoomable picture per url, then a narrow "more" page: an arrow and a message that the host
 * turns and relabels while the user drags past the last picture. A tap on a picture reports its
 * page.
 */
public class PhotoPagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> urls = new ArrayList<>();
    private OnItemClickListener listener;
    private View leftImage;
    private TextView msgView;

    public PhotoPagerAdapter(Context context) {
        this.context = context;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls == null ? new ArrayList<String>() : urls;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    // The arrow of the "more" page; null until that page is made.
    public View getLeftImage() {
        return leftImage;
    }

    // The message of the "more" page; null until that page is made.
    public TextView getMsgView() {
        return msgView;
    }

    @Override
    public int getCount() {
        return urls.isEmpty() ? 0 : urls.size() + 1;
    }

    // The "more" page is 30% wide: a drag past the last picture can go beyond the host's 20% mark.
    @Override
    public float getPageWidth(int position) {
        return position == urls.size() ? 0.3f : 1f;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view;
        if (position == urls.size()) {
            view = createMoreView();
        } else {
            PhotoView photoView = new PhotoView(context);
            ImageUtils.loadImageWithPlaceholder(context, urls.get(position),
                    R.mipmap.image_default_info, R.mipmap.image_default_info, photoView);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            view = photoView;
        }
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    private View createMoreView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView arrow = new TextView(context);
        arrow.setText("\u2190");
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        arrow.setTextColor(ContextCompat.getColor(context, R.color.white));
        msgView = new TextView(context);
        msgView.setGravity(Gravity.CENTER);
        msgView.setTextColor(ContextCompat.getColor(context, R.color.white));
        msgView.setText(LanguageUtils.getLangValueOrRes("more", R.string.more));
        layout.addView(arrow);
        layout.addView(msgView);
        leftImage = arrow;
        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        if (object instanceof LinearLayout && ((LinearLayout) object).getChildAt(0) == leftImage) {
            leftImage = null;
            msgView = null;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
