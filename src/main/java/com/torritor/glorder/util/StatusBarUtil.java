/*
 * Static helpers that read app and device state. The debug flag comes from the flags of the
 * application context that UserApplication supplies. The version name comes from the package
 * manager, and language and country from the default locale. One helper flips the status bar icon
 * colour on an activity's decor view.
 */
package com.torritor.glorder.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.torritor.glorder.application.UserApplication;

import java.util.Locale;

/**
 * App info and status bar helpers: debug flag, version name, system language/country, status
 * bar icon colour.
 */
public class StatusBarUtil {

    /**
     * True for a debug build (debuggable in the manifest): the debug server address is used and
     * requests are logged.
     */
    public static boolean isDebug() {
        Context context = UserApplication.getAppContext();
        // The flag is tested bitwise against the application info flags. A null application
        // context reads as a non-debug build.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Only a debug build shows the floating debug button.
     */
    public static boolean isFloatWindowEnabled() {
        return isDebug();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, callers get an empty string rather than an exception or
            // null.
            return "";
        }
    }

    /**
     * The system language code, upper case, such as ZH, IT, FR.
     */
    public static String getSystemLanguage() {
        // Case mapping uses Locale.US, so the result does not depend on locales with special
        // casing rules; for example, "it" always becomes "IT".
        return Locale.getDefault().getLanguage().toUpperCase(Locale.US);
    }

    /**
     * The system country code, upper case, such as CN, IT, FR.
     */
    public static String getCountryCode() {
        return Locale.getDefault().getCountry().toUpperCase(Locale.US);
    }

    /**
     * With light true the status bar icons are dark (for a light background), API 23+.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // Only the light-status-bar bit is changed, so other system UI flags already on the
            // decor view stay as they were. Below API 23 the method does nothing.
            int flags = decor.getSystemUiVisibility();
            if (light) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
