/*
 * Contract for logging objects, warnings and errors, and for registering output printers.
 */
package com.pridevik.core;

public interface Logger {
    void logObject(Object object);

    void logWarn(String message, Object... args);

    void logError(Throwable t, String message, Object... args);

    void addPrinter(LogPrinter printer);
}
