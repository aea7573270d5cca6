/*
 * Computes item offsets for RecyclerView lists and grids, choosing a linear or grid routine from
 * the layout manager's type and orientation. The outer edges of the whole list take the
 * constructor's left, top, right and bottom values, neighbours share spacing split in halves, and
 * verticalGap is the top offset of any item stacked below another. Staggered grids and other
 * layout managers keep the superclass offsets.
 */
package com.torritor.glorder.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int verticalGap;
    private int left;
    private int top;
    private int right;
    private int bottom;

    public SpacingItemDecoration(final int spacing, int verticalGap, final int left, final int top, final int right, final int bottom) {
        this.spacing = spacing;
        this.verticalGap = verticalGap;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        // GridLayoutManager is tested first because it extends LinearLayoutManager; in the other
        // order every grid would take the linear branch.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

            int spanCount = layoutManager.getSpanCount();

            if (GridLayoutManager.VERTICAL == layoutManager.getOrientation()) {
                // A single-span grid is laid out like a plain vertical list.
                if (spanCount == 1) {
                    setLinearVerticalOffsets(outRect, childAdapterPosition, itemCount);
                } else {
                    setGridVerticalOffsets(outRect, childAdapterPosition, itemCount, spanCount);
                }
            } else if (layoutManager.getOrientation() == GridLayoutManager.HORIZONTAL) {
                if (spanCount == 1) {
                    setLinearHorizontalOffsets(outRect, childAdapterPosition, itemCount);
                } else {
                    setGridHorizontalOffsets(outRect, childAdapterPosition, itemCount, spanCount);
                }
            }
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            if (LinearLayoutManager.VERTICAL == layoutManager.getOrientation()) {
                setLinearVerticalOffsets(outRect, childAdapterPosition, itemCount);
            } else if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                setLinearHorizontalOffsets(outRect, childAdapterPosition, itemCount);
            }
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // staggered grids get no extra offsets
        }
    }

    private void setLinearVerticalOffsets(Rect outRect, int position, int itemCount) {
        // A single item takes this first branch, so it gets top but no bottom offset.
        if (position == 0) {
            outRect.set(left, top, right, 0);
        } else if (position == itemCount - 1) {
            outRect.set(left, verticalGap, right, bottom);
        } else {
            outRect.set(left, verticalGap, right, 0);
        }
    }

    private void setGridVerticalOffsets(Rect outRect, int position, int itemCount, int spanCount) {
        // With spanCount 3, position 4 is in row 1.
        int rowIndex = position / spanCount;
        // The row count rounds up: 7 items over 3 spans give 2 full rows plus 1, so 3 rows.
        int rowCount = (itemCount % spanCount == 0 ? 0 : 1) + (itemCount / spanCount);
        // currentColumn is 1 in the first column and 0 in the last, as for positions 3 and 5 with
        // 3 spans; anything else is a middle column, and with 2 spans there are none.
        int currentColumn = (position + 1) % spanCount;
        if (currentColumn == 1) {
            // Inner sides take half the spacing so two neighbours add up to it; an odd spacing
            // loses a pixel, as 5 gives 2 plus 2.
            outRect.set(left, rowIndex == 0 ? top : verticalGap, spacing / 2, rowIndex == rowCount - 1 ? bottom : 0);
        } else if (currentColumn == 0) {
            outRect.set(spacing / 2, rowIndex == 0 ? top : verticalGap, right, rowIndex == rowCount - 1 ? bottom : 0);
        } else {
            outRect.set(spacing / 2, rowIndex == 0 ? top : verticalGap, spacing / 2, rowIndex == rowCount - 1 ? bottom : 0);

        }
    }

    private void setLinearHorizontalOffsets(Rect outRect, int position, int itemCount) {
        // A lone item takes this branch, so its right side gets half the spacing instead of right.
        if (position == 0) {
            outRect.set(left, top, spacing / 2, bottom);
        } else if (position == itemCount - 1) {
            outRect.set(spacing / 2, top, right, bottom);
        } else {
            outRect.set(spacing / 2, top, spacing / 2, bottom);
        }
    }

    /**
     * "currentRow" is the item's place within its column; the first place takes top, the last
     * takes bottom.
     */
    private void setGridHorizontalOffsets(Rect outRect, int position, int itemCount, int spanCount) {
        // Horizontal grids fill each column from top to bottom, so position divided by spanCount
        // is the column, and the column count rounds up like the row count above.
        int columnCount = (itemCount % spanCount == 0 ? 0 : 1) + (itemCount / spanCount);
        int columnIndex = position / spanCount;
        int currentRow = (position + 1) % spanCount;
        if (currentRow == 1) {
            // The top row takes top and every lower item verticalGap, while the outer columns take
            // left and right and inner sides share the spacing in halves.
            outRect.set(columnIndex == 0 ? left : spacing / 2, top, columnIndex == columnCount - 1 ? right : spacing / 2, 0);
        } else if (currentRow == 0) {
            outRect.set(columnIndex == 0 ? left : spacing / 2, verticalGap, columnIndex == columnCount - 1 ? right : spacing / 2, bottom);
        } else {
            outRect.set(columnIndex == 0 ? left : spacing / 2, verticalGap, columnIndex == columnCount - 1 ? right : spacing / 2, 0);
        }
    }
}
