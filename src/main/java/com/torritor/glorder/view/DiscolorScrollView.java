/*
 * ScrollView that reports each scroll position change to one registered listener as the previous
 * and new vertical offsets.
 */
package com.torritor.glorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class DiscolorScrollView extends ScrollView {
    public interface OnScrollListener{
        public void onScrolled(int oldy, int sy);
    }
    private OnScrollListener scrollListener;

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
    public DiscolorScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DiscolorScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscolorScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener is called without a null check, so setOnScrollListener must run before the
        // first scroll. It fires before the superclass handling.
        scrollListener.onScrolled(oldt, t);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
