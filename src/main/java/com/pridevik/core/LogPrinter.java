/*
 * Output contract for log lines: a priority-and-tag filter beside the write itself.
 */
package com.pridevik.core;

/**
 * Output target of the logger; a message is printed only when isLoggable accepts it.
 */
public interface LogPrinter {
    void print(int priority, String tag, String message);

    boolean isLoggable(int priority, String tag);
}
