/*
 * Every constructor runs the same init, so the load-more footer and the refresh handler are
 * installed however the view is built. The handler decides whether a pull may start and hands a
 * started refresh to the listener. That listener may be set or replaced at any time, because it is
 * read only when a refresh begins.
 */
package com.torritor.glorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;

/**
 * Pull-to-refresh frame with the app's load-more footer. A pull starts a refresh only while
 * refreshing is enabled and the content is scrolled to its top; the listener then loads the data
 * and ends the refresh with refreshComplete or finishRefresh.
 */
public class RefreshLayout extends PtrClassicFrameLayout {

    /**
     * Read on every pull, so a change applies to the next gesture. It is true by default.
     */
    private boolean refreshEnable = true;
    private OnRefreshListener refreshListener;

    public RefreshLayout(Context context) {
        super(context);
        init();
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setFooterView(new LoadMoreFooterFactory());
        setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Both must hold: refreshEnable must be true, and the default check must find the
                // content unable to scroll further up.
                return refreshEnable && super.checkCanDoRefresh(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (refreshListener != null) {
                    refreshListener.onRefresh(frame);
                } else {
                    // With no listener nothing would ever end the refresh, so it is completed at
                    // once and the header does not stay open.
                    frame.refreshComplete();
                }
            }
        });
    }

    // Whether pulling down refreshes
    public void setRefreshEnable(boolean enable) {
        this.refreshEnable = enable;
    }

    public void setRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    // Same as refreshComplete.
    public void finishRefresh() {
        refreshComplete();
    }

    // Puts the layout back to its idle state before it is used: a running refresh is ended.
    public void prepareRefresh() {
        // Only a running refresh is completed, so calling this on an idle layout does nothing.
        if (isRefreshing()) {
            refreshComplete();
        }
    }

    public interface OnRefreshListener {
        void onRefresh(PtrFrameLayout frame);
    }
}
