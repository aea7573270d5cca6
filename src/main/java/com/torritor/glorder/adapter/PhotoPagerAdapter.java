/*
 * Extends the zoom viewer with a trailing "more" page built in code. getCount adds one slot after
 * the pictures and getPageWidth makes that slot narrow. instantiateItem hands picture slots to
 * ZoomPagerAdapter and builds the last slot itself. The arrow and message of that page are kept in
 * fields so the host can reach them, and destroyItem clears them when the page goes away.
 */
package com.torritor.glorder.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritor.glorder.R;
import com.torritor.glorder.util.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One zoomable picture per url, then a narrow "more" page: an arrow and a message that the host
 * turns and relabels while the user drags past the last picture. A tap on a picture reports its
 * page.
 */
public class PhotoPagerAdapter extends ZoomPagerAdapter {

    /**
     * Both fields are set together in createMoreView and cleared together in destroyItem.
     */
    private View leftImage;
    private TextView msgView;

    public PhotoPagerAdapter(Context context) {
        super(context, new ArrayList<String>());
    }

    public void setUrls(List<String> urls) {
        // A null list becomes empty, which also removes the "more" page.
        this.urls = urls == null ? new ArrayList<String>() : urls;
        notifyDataSetChanged();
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
        // Example: three urls give four pages, with 0 to 2 as pictures and 3 as the "more" page;
        // no urls give no pages, so the "more" page never shows alone.
        return urls.isEmpty() ? 0 : urls.size() + 1;
    }

    // The "more" page is 30% wide: a drag past the last picture can go beyond the host's 20% mark.
    @Override
    public float getPageWidth(int position) {
        return position == urls.size() ? 0.3f : 1f;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and rebuild every page on notifyDataSetChanged, so
        // setUrls always shows the new list.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (position < urls.size()) {
            return super.instantiateItem(container, position);
        }
        // The "more" page skips addPage, so a tap on it reports nothing.
        View view = createMoreView();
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
        // The label is looked up through LanguageUtils under the key "more", with R.string.more
        // passed along.
        msgView.setText(LanguageUtils.getLangValueOrRes("more", R.string.more));
        layout.addView(arrow);
        layout.addView(msgView);
        leftImage = arrow;
        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // super removes the page from the container and, for a picture, from the zoom list.
        super.destroyItem(container, position, object);
        // The "more" layout is recognised by its first child being the stored arrow, so only its
        // removal clears the fields.
        if (object instanceof LinearLayout && ((LinearLayout) object).getChildAt(0) == leftImage) {
            leftImage = null;
            msgView = null;
        }
    }
}
