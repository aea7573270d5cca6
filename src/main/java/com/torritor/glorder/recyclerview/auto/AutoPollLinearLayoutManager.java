/*
 * Linear layout manager whose smooth scrolls move at a fixed rate of 0.2 ms per pixel on any
 * screen density. A new scroller is built for every smoothScrollToPosition call.
 */
package com.torritor.glorder.recyclerview.auto;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/*
 * 自定义布局管理器调整滑动速率
 */

public class AutoPollLinearLayoutManager extends LinearLayoutManager {

    protected AutoPollLinearLayoutManager() {
        super(null);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The display metrics are ignored, so a 500-pixel scroll takes about 100 ms on every
        // screen.
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                //返回滑动一个pixel需要多少毫秒
                return 0.2f;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);

    }
}
