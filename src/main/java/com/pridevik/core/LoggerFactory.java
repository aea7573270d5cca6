/*
 * One process-wide instance holding a single LogcatWriter that every printer shares.
 */
package com.pridevik.core;

/**
 * Holds the shared instances used by the printers.
 */
public final class LoggerFactory {
    /**
     * Built eagerly when the class loads, so getInstance needs no locking.
     */
    private static final LoggerFactory INSTANCE = new LoggerFactory();

    private final LogcatWriter logcatWriter = new LogcatWriter();

    private LoggerFactory(){}

    public static LoggerFactory getInstance() {
        return INSTANCE;
    }

    public LogcatWriter getLogcatWriter() {
        return logcatWriter;
    }
}
