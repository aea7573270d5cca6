/*
 * Static helpers that build vertical or horizontal linear layout managers and a grid with the
 * given span count; none keeps state.
 */
package com.torritor.glorder.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

public class LayoutManagerFactory {

    public static LinearLayoutManager createVerticalLayoutManager(Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }
    public static LinearLayoutManager createHorizontalLayoutManager(Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    public static GridLayoutManager createGridLayoutManager(Context context, int spanCount) {
        // A GridLayoutManager built this way lays out vertically, and the library rejects a
        // spanCount below 1 with an exception.
        return new GridLayoutManager(context, spanCount);
    }
}
