/*
 * Converts between dp and pixels using the display density of the application context held by
 * UserApplication.
 */
package com.torritor.glorder.util;

import android.util.TypedValue;

import com.torritor.glorder.application.UserApplication;

public class DimensionUtil {

    public static int dpToPx(float dp) {
        // The cast truncates: 10 dp at density 1.5 gives 15 px, and 10.5 dp gives 15.75, returned
        // as 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, UserApplication.getAppContext().getResources().getDisplayMetrics());
    }

    public static float pxToDp(float px) {
        return px / UserApplication.getAppContext().getResources().getDisplayMetrics().density;
    }
}
