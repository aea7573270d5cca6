// Stand-in for FloatWindow (com.yhao.floatwindow): a small floating view shown over the app's activities, written for this project.
package com.yhao.floatwindow;

/**
 * How the floating view moves; slide = it can be dragged and slides to the nearer side on release.
 */
public class MoveType {
    public static final int slide = 3;
}
