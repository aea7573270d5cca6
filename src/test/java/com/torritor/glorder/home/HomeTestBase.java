/*
 * Holds helpers for home-area tests on top of AppTestBase. tab finds one of HomeActivity's tabs by
 * fragment class. find looks a view up in a fragment's view and casts it to the caller's type.
 */
package com.torritor.glorder.home;

import android.support.v4.app.Fragment;
import android.view.View;

import com.torritor.glorder.AppTestBase;
import com.torritor.glorder.activity.HomeActivity;

/** Home-area tests start where a user does: code GL2024 on the login screen, then brand 11 (Aurora). */
abstract class HomeTestBase extends AppTestBase {

    /** The tab fragment of the given class. */
    static <T extends Fragment> T tab(HomeActivity home, Class<T> type) {
        // Returns the first fragment of the given type among those the support manager holds. A
        // tab that was never added fails with an AssertionError naming the class.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V find(Fragment fragment, int id) {
        // The cast is unchecked, so a wrong target type fails with ClassCastException at the
        // caller's assignment. A fragment whose view is not yet created makes getView null and
        // this line throws.
        return (V) fragment.getView().findViewById(id);
    }
}
