/*
 * Passes each message unchanged to Android's Log.println, adding no filtering or formatting.
 */
package com.pridevik.core;

import android.util.Log;

/**
 * Writes one message to logcat at the given priority.
 */
public class LogcatWriter {

    public void print(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
