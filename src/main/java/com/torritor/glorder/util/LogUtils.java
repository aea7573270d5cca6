package com.torritor.glorder.util;

/**
 * Logger setup and wrappers; nothing is printed unless StatusBarUtil.isDebug() is true.
 */
public class LogUtils {

    public static void initLogger() {
        // Every log line carries the tag "GLWORDER".
        com.a.a.h factory = com.a.a.h.a().a("GLWORDER").a();
        com.a.a.f.a(new com.a.a.a_2(factory));
    }

    public static void logObject(Object obj) {
        if (isLogEnabled()) {
            com.a.a.f.a(obj);
        }
    }
    public static void logMessage(String message) {
        if (isLogEnabled()) {
            com.a.a.f.a(message, new Object[0]);
        }
    }
    public static void logError(String message) {
        if (isLogEnabled()) {
            com.a.a.f.b(message);
        }
    }

    private static boolean isLogEnabled() {
        return StatusBarUtil.isDebug();
    }
}
