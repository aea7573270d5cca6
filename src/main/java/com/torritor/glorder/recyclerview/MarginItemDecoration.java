/*
 * Spaces list items by setting each child's layout margins: the first item gets an edge margin on
 * its left, the last on its right, and every other side gets the fixed itemMargin gap.
 */
package com.torritor.glorder.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torritor.glorder.util.DimensionUtil;
import com.torritor.glorder.util.ScreenUtils;

public class MarginItemDecoration extends RecyclerView.ItemDecoration {
    private int edgeMargin;
    private int itemMargin = 10;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (edgeMargin == 0){
            // computed once from the screen width
            edgeMargin = (int) (DimensionUtil.pxToDp(ScreenUtils.getScreenWidth() - DimensionUtil.dpToPx(80.0F)) / 2.0F);
        }

        int childAdapterPosition = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // itemCount holds the last index, so a single item at position 0 gets the edge margin on
        // both sides.
        int itemCount = adapter.getItemCount() - 1;
        int leftMargin = 0;
        if (childAdapterPosition != 0) {
            leftMargin = DimensionUtil.dpToPx(itemMargin);
        } else {
            leftMargin = DimensionUtil.dpToPx(edgeMargin);
        }
        int rightMargin = 0;
        if (childAdapterPosition != itemCount) {
            rightMargin = DimensionUtil.dpToPx(itemMargin);
        } else {
            rightMargin = DimensionUtil.dpToPx(edgeMargin);
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The vertical margins are a raw 10 with no dp conversion, and outRect is left as the
        // superclass sets it.
        layoutParams.setMargins(leftMargin,10,rightMargin,10);

        view.setLayoutParams(layoutParams);

        super.getItemOffsets(outRect, view, parent, state);
    }
}
