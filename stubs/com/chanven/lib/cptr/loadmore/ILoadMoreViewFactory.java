// Stand-in for CommonPullToRefresh (com.chanven.lib.cptr): a small pull-to-refresh frame, written for this project.
package com.chanven.lib.cptr.loadmore;

import android.view.View;

/**
 * Makes the footer shown at the end of the list while load-more is enabled.
 */
public interface ILoadMoreViewFactory {
    ILoadMoreView madeLoadMoreView();

    interface ILoadMoreView {
        /** Adds the footer through the adder; the click listener asks for the next page. */
        void init(FootViewAdder footViewHolder, View.OnClickListener onClickLoadMoreListener);

        void showNormal();

        void showLoading();

        void showNomore();
    }

    interface FootViewAdder {
        View addFootView(int layoutId);
    }
}
