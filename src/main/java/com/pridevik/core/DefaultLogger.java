/*
 * Routes log calls to a list of LogPrinter objects. Each log* method formats its message and takes
 * the calling thread's pending tag, then hands priority, tag, text and throwable to print. print
 * merges the throwable into the text and passes the result to every printer whose isLoggable
 * accepts it. Because print and log share the instance lock, one message reaches all printers
 * before the next message starts.
 */
package com.pridevik.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

class DefaultLogger implements Logger{
    /**
     * Per-thread tag; popTag reads it and then clears it, so a tag applies to one message only.
     */
    private final ThreadLocal<String> tagHolder = new ThreadLocal<>();

    private final List<LogPrinter> printers = new ArrayList<>();

    public void logObject(Object object) {
        log(Log.DEBUG, null, LoggerUtils.objectToString(object));
    }

    public void logError(Throwable t, String message, Object... args) {
        log(Log.ERROR, t, message, args);
    }

    public void logWarn(String message, Object... args) {
        log(Log.WARN, null, message, args);
    }

    public synchronized void print(int priority, String tag, String message, Throwable t) {
        // Example: message "saved" with an exception becomes "saved : " plus
        // LoggerUtils.throwableToString of it. A throwable with a null message gives that text
        // alone. If neither is present, the placeholder below is used.
        boolean bothNotEmpty = t != null && message != null;
        final String orgMessage = message;
        if (bothNotEmpty) {
            message = orgMessage + " : " + LoggerUtils.throwableToString(t);
        }
        if (t != null && orgMessage == null) {
            message = LoggerUtils.throwableToString(t);
        }
        if (LoggerUtils.isEmpty(message)) {
            message = "Empty/NULL log message";
        }

        for (LogPrinter printer : printers) {
            if (printer.isLoggable(priority, tag)) {
                printer.print(priority, tag, message);
            }
        }
    }

    public void addPrinter(LogPrinter printer) {
        printers.add(printer);
    }

    private synchronized void log(int priority, Throwable t, String message, Object... args) {
        final String tag = popTag();
        message = formatMessage(message, args);
        print(priority, tag, message, t);
    }

    private String popTag() {
        String tag = tagHolder.get();
        if (tag != null) {
            tagHolder.remove();
            return tag;
        }
        return null;
    }

    private String formatMessage(String message, Object... args) {
        // With no args the text is returned unchanged, so a '%' in it is not read as a format
        // specifier.
        if (args == null || args.length == 0) {
            return message;
        }
        return String.format(message, args);
    }
}
