/*
 * Static facade over one shared DefaultLogger. Printers added here serve every caller, and
 * logError passes no throwable, so only the formatted message is printed.
 */
package com.pridevik.core;

/**
 * 对Logger类的封装
 */
public final class Log2 {

    private static Logger logger = new DefaultLogger();

    private Log2(){}

    public static void addPrinter(LogPrinter printer) {
       logger.addPrinter(printer);
    }

    public static void logObject(Object object) {
       logger.logObject(object);
    }

    public static void logError(String message, Object... args) {
        logger.logError(null, message, args);
    }

    public static void logWarn(String message, Object... args) {
        logger.logWarn(message, args);
    }
}
