// Stand-in for CommonPullToRefresh (com.chanven.lib.cptr): a small pull-to-refresh frame, written for this project.
package com.chanven.lib.cptr;

import android.view.View;

/**
 * Allows a refresh while the content is at its top (cannot scroll further up).
 */
public abstract class PtrDefaultHandler implements PtrHandler {
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return content != null && !content.canScrollVertically(-1);
    }
}
