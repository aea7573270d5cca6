/*
 * Shared helpers for the login-area tests: reading a list row after layout, and the class name of
 * the last activity a screen started.
 */
package com.torritor.glorder.login;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torritor.glorder.AppTestBase;

/** The login-area tests: the app runs as in a fresh process, with its own task listed as running. */
abstract class LoginTestBase extends AppTestBase {

    /** Lays a list out at a phone's size and returns its row at {@code index}. */
    static View row(RecyclerView list, int index) {
        // An unlaid-out RecyclerView has no row views, and getChildAt returns null past the rows
        // on screen.
        layout(list);
        return list.getChildAt(index);
    }

    static String startedName(Activity from) {
        // The class name of the component in the Intent that started(from) returns.
        return started(from).getComponent().getClassName();
    }
}
