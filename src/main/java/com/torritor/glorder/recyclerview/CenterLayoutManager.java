/*
 * Linear layout manager whose smooth scrolls settle the target item at the center of the list
 * instead of at an edge. Every scroll reuses the one CenterScroller made in the constructor,
 * setting its target before starting it, and lastPosition records the latest target.
 */
package com.torritor.glorder.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.torritor.glorder.util.LogUtils;

public class CenterLayoutManager  extends LinearLayoutManager {
    private int lastPosition;
    private RecyclerView.SmoothScroller smoothScroller;


    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        smoothScroller = new CenterScroller(context);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        smoothScroller = new CenterScroller(context);
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        smoothScroller.setTargetPosition(position);
        lastPosition = position;
        startSmoothScroll(smoothScroller);
    }

    private static class CenterScroller extends LinearSmoothScroller {
        CenterScroller(Context context) {
            super(context);
        }

        // distance that moves the view's center onto the box's center
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // A box from 0 to 1000 and a view from 100 to 300 give 500 minus 200, a shift of 300;
            // snapPreference is ignored and every value is logged.
            int dt = boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2);
            LogUtils.logMessage("位置：" + dt);
            return dt;
        }
    }
}
