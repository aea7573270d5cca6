// Stand-in for CommonPullToRefresh (com.chanven.lib.cptr): a small pull-to-refresh frame with a load-more footer, written for this project.
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {
    void loadMore();
}
