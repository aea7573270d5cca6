/*
 * A row that scrolls its own content sideways to reveal the menu children. Measuring fixes
 * menuWidth, which bounds the scroll offset. Layout places the children side by side, so the menu
 * sits past the right edge until scrollX grows. Touch handling takes over a mostly horizontal drag
 * past the touch slop, follows the finger and then snaps open or shut with a 200 ms animation.
 * That one animator is cancelled on a new touch, in quickClose and on detach, so only one scroll
 * runs at a time.
 */
package com.torritor.glorder.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Swipe-to-reveal row: the first child is the content and fills the width; the other children are
 * the menu, laid out in a row to the right of it. Swiping left reveals the menu; a release past
 * half of the menu width leaves it open, otherwise it closes again.
 */
public class SwipeMenuLayout extends ViewGroup {

    private boolean swipeEnable = true;
    /**
     * The summed measured width of the visible menu children, recomputed on every measure.
     * Dragging keeps scrollX within 0 to menuWidth.
     */
    private int menuWidth;
    private int touchSlop;
    /**
     * downX and downY mark where the gesture began and drive the slop and direction tests. lastX
     * is the x of the previous event, used for incremental scrolling.
     */
    private float downX, downY, lastX;
    /**
     * True once the current gesture counts as a horizontal swipe. It is cleared on down and on
     * release.
     */
    private boolean dragging;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Being clickable means the default onTouchEvent, used while swiping is disabled, still
        // consumes the gesture.
        setClickable(true);
    }

    // Whether the row can be swiped open
    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable) {
            quickClose();
        }
    }

    // Closes the menu at once, without animation
    public void quickClose() {
        if (animator != null) {
            animator.cancel();
        }
        // scrollTo(0, 0) brings the content back to the left edge at once, hiding the menu.
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null && content.getVisibility() != GONE) {
            // With an exact or at-most width, the content is forced to the full inner width. With
            // an unspecified width, it chooses its own.
            int contentWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            content.measure(contentWidth, getChildMeasureSpec(heightMeasureSpec,
                    getPaddingTop() + getPaddingBottom(), content.getLayoutParams().height));
            height = content.getMeasuredHeight();
        }
        // Menu items are as tall as the content.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Menu children size their width freely and take the content's height exactly, so 300
            // px tall content gives 300 px tall menu items. If the content is gone or measured
            // zero high, the first visible menu child's height is used instead.
            child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, child.getLayoutParams().width),
                    height > 0 ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                            : getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            menuWidth += child.getMeasuredWidth();
            if (height == 0) {
                height = child.getMeasuredHeight();
            }
        }
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED && content != null) {
            // Example: an unspecified width, 400 px content and 16 px padding on each side give a
            // width of 432.
            width = content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        }
        // resolveSize fits the wanted height, padding included, into the parent's height spec.
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Example: with no padding, a 720 px content and menu items 120 and 150 wide are
            // placed at x 0, 720 and 840, and menuWidth is 270.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture stops any running snap, so the finger takes over from the current
                // offset.
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                if (animator != null) {
                    animator.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // The gesture is taken only when horizontal travel exceeds both the slop and the
                // vertical travel. With a slop of 16, dx 30 and dy 10 are intercepted, while dx 30
                // and dy 40 are left to a vertically scrolling parent.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    lastX = ev.getX();
                    // Stops parents from intercepting the rest of this gesture for their own
                    // scrolling.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content while the menu is open only closes the menu.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    smoothScrollTo(0);
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The gesture already belongs to this view here, so only the slop counts, not the
                // direction.
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // Moving the finger left makes lastX minus x positive, so scrollX grows and
                    // the menu shows. For example, scrollX 100, lastX 300 and x 280 give 120,
                    // which is then clamped to 0 to menuWidth.
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Snap rule: with menuWidth 270, a release at 136 opens the menu (136 > 135)
                    // and a release at 135 closes it.
                    smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void smoothScrollTo(int x) {
        if (animator != null) {
            animator.cancel();
        }
        // Animates from the current offset to the target, calling scrollTo on each frame. The
        // previous animator is cancelled first, so two animations never fight over the scroll.
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closing on detach shuts the row and stops any snap still running when the view leaves
        // its window.
        quickClose();
        super.onDetachedFromWindow();
    }
}
