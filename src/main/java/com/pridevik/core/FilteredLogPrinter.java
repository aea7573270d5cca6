/*
 * Printer that accepts every priority and tag and passes each message unchanged to a LogcatWriter,
 * either supplied by the caller or taken from the LoggerFactory singleton.
 */
package com.pridevik.core;

public class FilteredLogPrinter implements LogPrinter{
    private final LogcatWriter writer;

    public FilteredLogPrinter() {
        writer = LoggerFactory.getInstance().getLogcatWriter();
    }

    public FilteredLogPrinter(LogcatWriter writer) {
        this.writer = writer;
    }

    @Override
    public void print(int priority, String tag, String message) {
        writer.print(priority, tag, message);
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return true;
    }
}
