/*
 * Lays out children left to right and wraps to a new row when the next child no longer fits the
 * remaining width. onMeasure measures every child first, then, when the height is not fixed, runs
 * the same wrapping pass to work out the total height. onLayout repeats that pass with the
 * measured sizes to position each child. The two passes must agree on row breaks for the measured
 * height to match what is drawn.
 */
package com.torritor.glorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class AutoLinefeedLayout extends ViewGroup {

    public AutoLinefeedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public AutoLinefeedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public AutoLinefeedLayout(Context context) {
        this(context, null);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    /**
     * Walks the children once, tracking the left edge (cl), the top of the current row
     * (layoutHeight), the tallest child so far in the row (ct) and the width still free. Example:
     * content width 300 and children 120x40, 120x50, 120x30. The first two sit at x 0 and 120,
     * leaving 60. The third does not fit, so it moves to x 0, y 50. Bottom padding plays no part
     * here.
     */
    private void layoutChildren() {
        int count = getChildCount();
        int viewWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int layoutHeight = getPaddingTop();
        int cl = getPaddingLeft();
        int ct = 0;
        int currentViewWidth = viewWidth;

        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            // GONE children take no space and do not affect row breaks.
            if (view == null || view.getVisibility() == GONE) {
                continue;
            }
            int cWidth = view.getMeasuredWidth();
            int cHeight = view.getMeasuredHeight();

            // A child wider than the whole content width still gets a row of its own. If it comes
            // first, it wraps with a zero row height, so it stays on the top row. Its width then
            // drives the free space negative, which forces the next child onto a new row.
            if (currentViewWidth < cWidth) {
                //如果放不下，换行
                cl = getPaddingLeft();
                layoutHeight = layoutHeight + ct;
                ct = 0;
                currentViewWidth = viewWidth;
            }

            layoutChild(view, cl, layoutHeight, cWidth, cHeight);
            cl = cl + cWidth;
            currentViewWidth = currentViewWidth - cWidth;
            ct = Math.max(ct, cHeight);
        }

    }

    private void layoutChild(View child, int cl, int ct, int cWidth, int cHeight) {
        child.layout(cl, ct, cl + cWidth, ct + cHeight);
    }

    /**
     * Children are measured against the parent's own specs. Only a height mode of AT_MOST or
     * UNSPECIFIED triggers the wrapped-height calculation; an EXACTLY height is kept as given.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        int sizeHeight = heightSpecMode;
        if (sizeHeight == MeasureSpec.AT_MOST ||
                sizeHeight == MeasureSpec.UNSPECIFIED) {
            // Do a custom measure that supports a variable height.
            int wSize = MeasureSpec.getSize(widthMeasureSpec);
            int hSize = computeHeightForWidth(wSize);
            // The computed height is passed as EXACTLY so that the default View measurement takes
            // it unchanged.
            int hMode = MeasureSpec.EXACTLY;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(hSize, hMode);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
    /**
     * Simulates the row breaks of layoutChildren with measured child sizes and adds top and bottom
     * padding. With the example above and no padding, it returns 50 + 30 = 80.
     */
    private int computeHeightForWidth(int width) {
        int height = 0;
        int count = getChildCount();
        int rowMaxHeight = 0;
        int leftWidth = width - getPaddingLeft() - getPaddingRight();  // Remaining width in the current row.

        height = getPaddingTop() + getPaddingBottom();

        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            int childw = view.getMeasuredWidth();
            int childh = view.getMeasuredHeight();

            if (leftWidth < childw) { // Next row!
                height = height + rowMaxHeight;
                leftWidth = width - getPaddingLeft() - getPaddingRight();
                rowMaxHeight = 0;
            }
            leftWidth = leftWidth - childw;
            rowMaxHeight = Math.max(childh, rowMaxHeight);
        }
        height += rowMaxHeight;

        return height;
    }
}
