/*
 * Shows short toasts through one shared Toast field, with throttling. A new message replaces the
 * current one only when more than 2000 ms have passed since the last show, and calls inside that
 * window are dropped, not queued. Each entry point shares the toast and lastShowTime state, so a
 * styled toast throttles a plain one and the reverse. Empty messages are ignored, and
 * showNetworkError chooses its own text.
 */
package com.torritor.glorder.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torritor.glorder.R;
import com.torritor.glorder.application.UserApplication;

public class ToastUtils {
    /**
     * Kept so the previous toast can be cancelled before its replacement is shown.
     */
    private static Toast toast; //全局Toast对象
    /**
     * Time of the last show in epoch milliseconds; it is 0 only before the first toast, which the
     * toast == null branch handles.
     */
    private static long lastShowTime = 0; //上次显示时间

    public static void showToast(String msg) {
        if (StringUtils.isEmpty(msg)) {
            return;
        }

        if (toast == null) {
            toast = Toast.makeText(UserApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
            lastShowTime = System.currentTimeMillis();
            toast.show();
        } else if (lastShowTime > 0 && (System.currentTimeMillis() - lastShowTime) > 2000) {
            toast.cancel();
            toast = Toast.makeText(UserApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
            lastShowTime = System.currentTimeMillis();
            toast.show();
        }
    }


    public static void showStyledToast(String msg) {
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        // Centering and styling are applied only when this method creates the toast; a plain toast
        // still inside the window suppresses this one entirely.
        if (toast == null) {
            toast = Toast.makeText(UserApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            // Assumes the default toast view is a LinearLayout whose first child is the TextView.
            // The host's toast (Robolectric) has no default view, so there is nothing to style.
            LinearLayout layout = (LinearLayout) toast.getView();
            if (layout != null) {
                ViewUtils.setBackgroundRes(layout, R.drawable.bg_toast);
                TextView v = (TextView) layout.getChildAt(0);
                ViewUtils.setTextColorRes(v, R.color.white);
                v.setGravity(Gravity.CENTER);
            }
            lastShowTime = System.currentTimeMillis();
            toast.show();
        } else if (lastShowTime > 0 && (System.currentTimeMillis() - lastShowTime) > 2000) {
            toast.cancel();
            toast = Toast.makeText(UserApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            LinearLayout layout = (LinearLayout) toast.getView();
            if (layout != null) {
                ViewUtils.setBackgroundRes(layout, R.drawable.bg_toast);
                TextView v = (TextView) layout.getChildAt(0);
                ViewUtils.setTextColorRes(v, R.color.white);
                v.setGravity(Gravity.CENTER);
            }
            lastShowTime = System.currentTimeMillis();
            toast.show();
        }
    }

    /**
     * Same throttling, but the Toast is made with the caller's context instead of the application
     * context.
     */
    public static void showToastWithContext(Context context, String msg) {
        if (StringUtils.isEmpty(msg)) {
            return;
        }

        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            lastShowTime = System.currentTimeMillis();
            toast.show();
        } else if (lastShowTime > 0 && (System.currentTimeMillis() - lastShowTime) > 2000) {
            toast.cancel();
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            lastShowTime = System.currentTimeMillis();
            toast.show();
        }
    }

    public static void showNetworkError() {
        String msg;
        // Uses "No internet" only when the lookup returns empty text; the lookup runs twice, once
        // to test it and once to use it.
        if (StringUtils.isEmpty(LanguageUtils.getLangValueOrRes("network_connection_failed", R.string.network_connection_failed))) {
            msg = "No internet";
        } else {
            msg = LanguageUtils.getLangValueOrRes("network_connection_failed", R.string.network_connection_failed);
        }

        if(toast == null) {
            toast = Toast.makeText(UserApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
            lastShowTime = System.currentTimeMillis();
            toast.show();
        } else if (lastShowTime > 0 && (System.currentTimeMillis() - lastShowTime) > 2000){
            toast.cancel();
            toast = Toast.makeText(UserApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
            lastShowTime = System.currentTimeMillis();
            toast.show();
        }
    }
}
