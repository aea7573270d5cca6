/*
 * A dialog that notifies a listener when a touch lands outside its window, on top of the normal
 * dialog touch handling.
 */
package com.torritor.glorder.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchDialog extends Dialog {

    private OutsideTouchListener outsideTouchListener;
    /**
     * Public and false by default, so the listener stays silent until a caller sets this to true.
     */
    public  boolean outsideTouchEnabled;

    public OutsideTouchDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (isOutsideTouch(getContext(), event)) {
            if (null != outsideTouchListener && outsideTouchEnabled) {
                outsideTouchListener.onOutsideTouch();
            }
        }
        // The event always reaches the base handler as well, even after the listener has run.
        return super.onTouchEvent(event);
    }

    //判断是否点击dialog外部
    private boolean isOutsideTouch(Context context, MotionEvent event) {
        int x = (int) event.getX(), y = (int) event.getY();
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        // A touch counts as outside only when it is past the slop margin. Example: with slop 16
        // and width 600, x = -20 or x = 620 is outside, while x = 610 is not.
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop)) || (y > (decorView.getHeight() + slop));
    }

    public OutsideTouchDialog setOutsideTouchListener(OutsideTouchListener listener) {
        outsideTouchListener = listener;
        return this;
    }

    public interface OutsideTouchListener {
        void onOutsideTouch();
    }
}
