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
 * 应用信息与状态栏工具：调试标志、版本名、系统语言/国家、状态栏图标颜色
 */
public class StatusBarUtil {

    /**
     * 调试包（manifest的debuggable）时为true：使用调试服务器地址并打印请求日志
     */
    public static boolean isDebug() {
        Context context = UserApplication.getAppContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    /**
     * 调试包才显示悬浮调试按钮
     */
    public static boolean isFloatWindowEnabled() {
        return isDebug();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 系统语言代码，大写，如 ZH、IT、FR
     */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage().toUpperCase(Locale.US);
    }

    /**
     * 系统国家代码，大写，如 CN、IT、FR
     */
    public static String getCountryCode() {
        return Locale.getDefault().getCountry().toUpperCase(Locale.US);
    }

    /**
     * light为true时状态栏图标为深色（用于浅色背景），API 23+
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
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
