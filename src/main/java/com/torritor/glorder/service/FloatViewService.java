/*
 * Keeps a draggable floating button on screen as a system overlay for as long as the service
 * lives. onCreate builds the overlay window once. A touch listener moves the window after a long
 * press, and a click listener reads the foreground task and opens UrlRequestActivity with that
 * task's top activity class name. The shared layoutParams object is both the window's initial
 * layout and the mutable position that the drag code rewrites, and onDestroy removes the window.
 */
package com.torritor.glorder.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.UrlRequestActivity;
import com.torritor.glorder.application.UserApplication;

import java.util.List;
import java.util.Objects;

public class FloatViewService extends Service {
    /**
     * Root of the overlay window; it is non-null only after createFloatView has added it, and
     * onDestroy relies on that.
     */
    private LinearLayout floatView;
    private WindowManager windowManager;
    private ImageButton floatButton;
    /**
     * Reused for every drag update, so x and y always hold the overlay's last position.
     */
    private WindowManager.LayoutParams layoutParams;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("FloatViewService", "onCreate");
        createFloatView();
    }

    @SuppressLint({"InflateParams", "ClickableViewAccessibility", "NewApi"})
    private void createFloatView() {
        layoutParams = new WindowManager.LayoutParams();
        windowManager = (WindowManager) getApplication().getSystemService(getApplication().WINDOW_SERVICE);

        // The overlay type needs the draw-over-other-apps permission; FLAG_NOT_FOCUSABLE keeps key
        // input going to the app underneath.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // With top-left gravity, x and y are offsets from the screen's top-left corner, which
        // matches the raw touch coordinates used in the drag code.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        floatView = (LinearLayout) LayoutInflater.from(getApplication()).inflate(R.layout.service_floatview, null);
        windowManager.addView(floatView, layoutParams);
        floatButton = floatView.findViewById(R.id.alert_window_imagebtn);
        // Measured up front so getMeasuredWidth and getMeasuredHeight hold real values when the
        // first drag event arrives.
        floatView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        floatButton.setOnTouchListener(new View.OnTouchListener() {
            long pressTime;
            boolean move;

            // Returning false on down lets the button's own touch handling start a click. Once a
            // drag has happened, returning true for move and up hides those events from it, so a
            // drag never ends in a click.
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        pressTime = System.currentTimeMillis();
                        floatButton.setBackgroundResource(R.mipmap.glorder_logo);
                        move = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A drag starts only after the finger has been down for more than 500 ms;
                        // earlier moves are passed through. Example: a touch at raw (400, 900)
                        // with an 80x80 button puts the window at (360, 785), centred under the
                        // finger and shifted a further 75 pixels up.
                        if ((System.currentTimeMillis() - pressTime) > 500) {
                            move = true;
                            layoutParams.x = (int) event.getRawX() - floatButton.getMeasuredWidth() / 2;
                            layoutParams.y = (int) event.getRawY() - floatButton.getMeasuredHeight() / 2 - 75;
                            windowManager.updateViewLayout(floatView, layoutParams);
                        } else {
                            move = false;
                        }
                        return move;
                    case MotionEvent.ACTION_UP:
                        floatButton.setBackgroundResource(R.mipmap.glorder_logo);
                        return move;
                }
                return false;
            }
        });

        floatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String currentActivityName;
                ActivityManager am = (ActivityManager) UserApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
                // Only the topmost task is read; with no task the click does nothing.
                List<ActivityManager.RunningTaskInfo> tasks = Objects.requireNonNull(am).getRunningTasks(1);
                if (tasks.isEmpty()) {
                    return;
                }
                ComponentName cn = tasks.get(0).topActivity;
                // Clicks are ignored while a class whose name contains Launcher is on top.
                if (cn.getClassName().contains("Launcher")) {
                    return;
                }
                currentActivityName = cn.getClassName();

                // Avoids starting another copy while UrlRequestActivity reports itself as in the
                // foreground.
                if (UrlRequestActivity.foreground == 1) {
                    return;
                }
                Intent intent = new Intent(FloatViewService.this, UrlRequestActivity.class);
                intent.putExtra("activityName", currentActivityName);
                // Needed because the activity is started from a service, not from an activity
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (floatView != null) {
            windowManager.removeView(floatView);
        }
    }
}
