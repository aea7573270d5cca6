// Stand-in for FloatWindow (com.yhao.floatwindow): a small floating view shown over the app's activities, written for this project.
package com.yhao.floatwindow;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows one view over each resumed activity by adding it to that activity's decor view; it is
 * taken off again when the activity pauses.
 */
public class FloatWindow {

    public static B with(Context context) {
        return new B(context);
    }

    public static class B implements Application.ActivityLifecycleCallbacks {
        private final Context context;
        private View view;
        private final int[] sizeType = new int[4];
        private final float[] ratio = new float[4];
        private int moveType;
        private int slideLeftMargin;
        private int slideRightMargin;
        private long duration = 300;
        private TimeInterpolator interpolator;
        private float downX;
        private float downY;
        private boolean dragging;
        private boolean placed;

        B(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setWidth(int screenType, float ratio) {
            return set(0, screenType, ratio);
        }

        public B setHeight(int screenType, float ratio) {
            return set(1, screenType, ratio);
        }

        public B setX(int screenType, float ratio) {
            return set(2, screenType, ratio);
        }

        public B setY(int screenType, float ratio) {
            return set(3, screenType, ratio);
        }

        private B set(int index, int screenType, float value) {
            sizeType[index] = screenType;
            ratio[index] = value;
            return this;
        }

        public B setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            this.moveType = moveType;
            this.slideLeftMargin = slideLeftMargin;
            this.slideRightMargin = slideRightMargin;
            return this;
        }

        public B setMoveStyle(long duration, TimeInterpolator interpolator) {
            this.duration = duration;
            this.interpolator = interpolator;
            return this;
        }

        /** No effect: the app shows the view over every activity (its filter takes in Activity, and desktop show is on). */
        public B setFilter(boolean show, Class... activities) {
            return this;
        }

        /**
         * Ignored: the view lives in activity decor views, so it never shows outside the app,
         * whereas the library can show it on the desktop.
         */
        public B setDesktopShow(boolean show) {
            return this;
        }

        public void build() {
            // Returns silently without a view, and a second build registers the callbacks again;
            // the library's build throws in both cases (no view, or a tag already in use).
            if (view == null || !(context instanceof Application)) {
                return;
            }
            if (moveType == MoveType.slide) {
                view.setOnTouchListener(this::onTouch);
            }
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }

        private int pixels(int index) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            return (int) ((sizeType[index] == Screen.height ? dm.heightPixels : dm.widthPixels) * ratio[index]);
        }

        private boolean onTouch(View v, MotionEvent event) {
            View parent = (View) v.getParent();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX() - v.getX();
                    downY = event.getRawY() - v.getY();
                    dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float x = event.getRawX() - downX;
                    float y = event.getRawY() - downY;
                    int slop = ViewConfiguration.get(context).getScaledTouchSlop();
                    if (!dragging && Math.abs(x - v.getX()) < slop && Math.abs(y - v.getY()) < slop) {
                        return false;
                    }
                    dragging = true;
                    v.setPressed(false);
                    v.setX(x);
                    v.setY(y);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!dragging || parent == null) {
                        return false;
                    }
                    dragging = false;
                    int right = parent.getWidth() - v.getWidth();
                    float target = v.getX() + v.getWidth() / 2f < parent.getWidth() / 2f
                            ? slideLeftMargin : right - slideRightMargin;
                    v.animate().x(Math.max(0, Math.min(right, target))).setDuration(duration).setInterpolator(interpolator).start();
                    return true;
                default:
                    return false;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(view, new FrameLayout.LayoutParams(pixels(0), pixels(1)));
            if (!placed) {
                placed = true;
                view.setX(pixels(2));
                view.setY(pixels(3));
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (view.getParent() == activity.getWindow().getDecorView()) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
