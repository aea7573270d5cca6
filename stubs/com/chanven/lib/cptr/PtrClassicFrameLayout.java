// Stand-in for CommonPullToRefresh (com.chanven.lib.cptr): a small pull-to-refresh frame with a load-more footer, written for this project.
package com.chanven.lib.cptr;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.chanven.lib.cptr.loadmore.ILoadMoreViewFactory;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

/**
 * Adds load-more to the frame: while enabled, a RecyclerView content wrapped in a
 * RecyclerAdapterWithHF gets the factory's footer, and scrolling to its end (or clicking the
 * footer) calls the OnLoadMoreListener until loadMoreComplete or setNoMoreData.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {
    private boolean loadMoreEnable;
    private boolean loadingMore;
    private boolean noMoreData;
    private ILoadMoreViewFactory footerFactory;
    private ILoadMoreViewFactory.ILoadMoreView footer;
    private View footerView;
    private RecyclerAdapterWithHF footerAdapter;
    private RecyclerView scrollWatched;
    private OnLoadMoreListener onLoadMoreListener;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                loadMore();
            }
        }
    };

    private final View.OnClickListener footerClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadMore();
        }
    };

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
        detachFooter();
        footerFactory = factory;
        attachFooter();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public boolean isLoadMoreEnable() {
        return loadMoreEnable;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        if (enable) {
            noMoreData = false;
            attachFooter();
            if (footer != null) {
                footer.showNormal();
            }
        } else {
            detachFooter();
        }
    }

    public void loadMoreComplete(boolean hasMore) {
        loadingMore = false;
        if (!hasMore) {
            setNoMoreData();
        } else if (footer != null) {
            footer.showNormal();
        }
    }

    public void setNoMoreData() {
        noMoreData = true;
        if (footer != null) {
            footer.showNomore();
        }
    }

    private void loadMore() {
        attachFooter();
        if (!loadMoreEnable || loadingMore || noMoreData || isRefreshing() || onLoadMoreListener == null) {
            return;
        }
        loadingMore = true;
        if (footer != null) {
            footer.showLoading();
        }
        onLoadMoreListener.loadMore();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        attachFooter();
    }

    /** Puts the footer into the content's current wrapper adapter, once per adapter. */
    private void attachFooter() {
        View content = getContentView();
        if (!(content instanceof RecyclerView)) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) content;
        if (scrollWatched != recyclerView) {
            if (scrollWatched != null) {
                scrollWatched.removeOnScrollListener(scrollListener);
            }
            scrollWatched = recyclerView;
            recyclerView.addOnScrollListener(scrollListener);
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!loadMoreEnable || footerFactory == null || !(adapter instanceof RecyclerAdapterWithHF) || adapter == footerAdapter) {
            return;
        }
        detachFooter();
        final RecyclerAdapterWithHF wrapper = (RecyclerAdapterWithHF) adapter;
        final RecyclerView parent = recyclerView;
        footerAdapter = wrapper;
        footer = footerFactory.madeLoadMoreView();
        footer.init(new ILoadMoreViewFactory.FootViewAdder() {
            @Override
            public View addFootView(int layoutId) {
                return addFootView(LayoutInflater.from(getContext()).inflate(layoutId, parent, false));
            }

            @Override
            public View addFootView(View view) {
                footerView = view;
                wrapper.addFooter(view);
                return view;
            }
        }, footerClick);
        if (noMoreData) {
            footer.showNomore();
        }
    }

    private void detachFooter() {
        if (footerAdapter != null && footerView != null) {
            footerAdapter.removeFooter(footerView);
        }
        footerAdapter = null;
        footerView = null;
        footer = null;
    }
}
