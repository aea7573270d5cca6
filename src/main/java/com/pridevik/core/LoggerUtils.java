/*
 * Static helpers that turn objects, arrays and throwables into log text.
 */
package com.pridevik.core;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

/**
 * String helpers for log messages.
 */
final class LoggerUtils {

    private LoggerUtils(){}

    /**
     * Arrays are printed element by element, including nested arrays.
     */
    static String objectToString(Object object) {
        if (object == null) {
            return "null";
        }
        if (object.getClass().isArray()) {
            // Wrapping in a one-element Object[] lets deepToString take primitive arrays too, and
            // the regex strips the wrapper's outer brackets: int[]{1, 2} gives "[[1, 2]]", then
            // "[1, 2]".
            return Arrays.deepToString(new Object[]{object}).replaceAll("^\\[|\\]$", "");
        }
        return object.toString();
    }

    static String throwableToString(Throwable t) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // The whole trace, causes included, goes into the buffer.
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
