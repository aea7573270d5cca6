/*
 * Wraps the Logger library under the tag GLWORDER; initLogger registers the Android log adapter,
 * and each log method writes only when StatusBarUtil.isDebug() returns true.
 */
package com.torritor.glorder.util;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LogUtils {

    public static void initLogger() {
        PrettyFormatStrategy factory = PrettyFormatStrategy.newBuilder().tag("GLWORDER").build();
        Logger.addLogAdapter(new AndroidLogAdapter(factory));
    }

    public static void logObject(Object obj) {
        if (isLogEnabled()) {
            Logger.d(obj);
        }
    }
    public static void logMessage(String message) {
        if (isLogEnabled()) {
            Logger.d(message, new Object[0]);
        }
    }
    public static void logError(String message) {
        if (isLogEnabled()) {
            Logger.e(message);
        }
    }

    private static boolean isLogEnabled() {
        return StatusBarUtil.isDebug();
    }
}
