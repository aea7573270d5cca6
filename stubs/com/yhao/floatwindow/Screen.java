// Stand-in for FloatWindow (com.yhao.floatwindow): a small floating view shown over the app's activities, written for this project.
package com.yhao.floatwindow;

/**
 * Which screen dimension a size or position ratio is taken of.
 */
public class Screen {
    public static final int width = 0;
    public static final int height = 1;
}
