package com.torritor.glorder.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 加载更多监听器
 */

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public static String TAG = "a";
    // The total number of items in the dataset after the last load
    public int previousTotal = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    public int visibleThreshold = 5;
    int firstVisibleItem, visibleItemCount, totalItemCount;
    private LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        onPositionChanged(firstVisibleItem);
        // Loading stays set until the item count grows past previousTotal, so no second request
        // fires while one is pending.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // Example: with 20 items, 8 on screen and a threshold of 5, loadMore fires once the first
        // visible position reaches 7.
        if (!loading && (totalItemCount - visibleItemCount)
                <= (firstVisibleItem + visibleThreshold)) {
            onLoadMore();
            loading = true;
        }
    }

    //重置加载状态
    public void reset(int total, boolean isLoading) {
        // Call after a refresh, for example with total 0 and false, so a shrunken list can trigger
        // loading again.
        previousTotal = total;
        loading = isLoading;
    }

    // Defines the process for actually loading more data
    public abstract void onLoadMore();

    // get first visible item position
    public void onPositionChanged(int firstVisibleItem) {
    }
}
