// Stand-in for CommonPullToRefresh (com.chanven.lib.cptr): a small pull-to-refresh frame, written for this project.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;

import com.chanven.lib.cptr.loadmore.ILoadMoreViewFactory;

/**
 * The frame with the load-more switch. Every caller here keeps load-more off (paging runs through
 * the app's own scroll listener), so no footer is ever made.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFooterView(ILoadMoreViewFactory factory) {
    }

    /**
     * Does nothing in this stub; in CommonPullToRefresh enabling load-more adds a footer that
     * triggers loading more.
     */
    public void setLoadMoreEnable(boolean enable) {
    }
}
