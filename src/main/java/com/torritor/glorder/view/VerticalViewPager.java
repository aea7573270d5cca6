/*
 * A ViewPager that pages vertically. It installs VerticalPageTransformer and passes touch events
 * through swapAxes, so vertical drags reach the horizontal paging logic as horizontal ones.
 */
package com.torritor.glorder.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new VerticalPageTransformer());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // An IllegalArgumentException from the superclass is treated as not intercepting.
        try {
            boolean intercept = super.onInterceptTouchEvent(swapAxes(ev));
            // swapAxes changes the same event in place, so a second swap restores the original
            // coordinates for the children.
            swapAxes(ev);

            return intercept;
        }
        catch(IllegalArgumentException e) { return false; }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapAxes(ev));
    }

    private MotionEvent swapAxes(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();

        // Each coordinate is mapped in proportion to the other axis: in a 1000 × 2000 view, the
        // point (200, 500) becomes (250, 400).
        float swappedX = (ev.getY() / height) * width;
        float swappedY = (ev.getX() / width) * height;

        ev.setLocation(swappedX, swappedY);

        return ev;
    }

}
