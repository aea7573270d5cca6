/*
 * Keeps one process-wide stack of activities that every caller shares through a lazily created
 * singleton. push adds an activity to the top and getTopActivity reads the most recent one. The
 * finish and remove methods take entries off the stack, and the finish methods also end the
 * activity. The stack itself is created on the first push, so every reader treats a null stack as
 * empty.
 */
package com.torritor.glorder.util;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    /**
     * Static, so all callers see the same stack; it stays null until the first push.
     */
    private static volatile Stack<Activity> activityStack;
    private static ActivityStack instance;

    private ActivityStack() {
    }

    /**
     * Lazily creates the single instance; the second null check inside the lock keeps two threads
     * that both saw null from each creating one.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public void push(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    public Activity getTopActivity() {
        if (activityStack != null && !activityStack.isEmpty()) {
            // Returns null before the first push and whenever the stack is empty.
            return activityStack.lastElement();
        }
        return null;
    }

    /**
     * Compares exact runtime classes, so an instance of a subclass of cls does not match.
     */
    public boolean hasActivity(Class<?> cls) {
        if (activityStack == null || activityStack.isEmpty()){
            return false;
        }

        for (Activity activity : activityStack) {
            if (activity != null && activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the entry off the stack, then finishes it; a null activity or a stack that was never
     * created does nothing.
     */
    public void finishActivity(Activity activity) {
        if (activityStack != null && activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public void removeActivity(Activity activity) {
        if (activityStack != null && activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * Walks by index rather than with an iterator, because finishActivity shrinks the stack while
     * the loop runs.
     */
    public void finishActivitiesByClass(Class<?> cls) {
        if (activityStack == null || activityStack.isEmpty()) {
            return;
        }
        for (int i = 0; i < activityStack.size(); i++) {
            Activity activity = activityStack.get(i);
            if (activity != null && activity.getClass().equals(cls)) {
                finishActivity(activity);
                // 已从栈中移除，下标回退以免跳过下一个
                i--;
            }
        }
    }

    /**
     * Returns the live shared stack, so changes the caller makes affect it; before the first push
     * it returns a new empty stack that is not stored.
     */
    public Stack<Activity> getStack() {
        if (activityStack == null) {
            return new Stack<>();
        }
        return activityStack;
    }
}
