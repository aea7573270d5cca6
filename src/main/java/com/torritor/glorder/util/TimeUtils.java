/*
 * Formats the current time in the default time zone, to the millisecond, for log lines.
 */
package com.torritor.glorder.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * The current time for the debug request log, as yyyy-MM-dd HH:mm:ss.SSS.
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }
}
