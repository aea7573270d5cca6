/*
 * Reports the screen width and height in pixels, taken from the application context. When the
 * window service is available, it reads the default display with getRealSize from API 17, which
 * includes areas such as the system bars, and with getSize before that. If the service is missing,
 * it falls back to the resource display metrics.
 */
package com.torritor.glorder.util;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import com.torritor.glorder.application.UserApplication;

public class ScreenUtils {

    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) UserApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return UserApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
        }
        Point displaySize = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(displaySize);
        } else {
            wm.getDefaultDisplay().getSize(displaySize);
        }
        return displaySize.x;
    }

    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) UserApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return UserApplication.getAppContext().getResources().getDisplayMetrics().heightPixels;
        }
        Point displaySize = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(displaySize);
        } else {
            wm.getDefaultDisplay().getSize(displaySize);
        }
        return displaySize.y;
    }
}
