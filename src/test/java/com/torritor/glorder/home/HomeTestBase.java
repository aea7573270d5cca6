package com.torritor.glorder.home;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torritor.glorder.AppTestBase;
import com.torritor.glorder.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

/** Home-area tests start where a user does: code GL2024 on the login screen, then brand 11 (Aurora). */
abstract class HomeTestBase extends AppTestBase {

    /** The tab fragment of the given class. */
    static <T extends Fragment> T tab(HomeActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V find(Fragment fragment, int id) {
        return (V) fragment.getView().findViewById(id);
    }

    /** The texts a list shows in its rows' {@code textId} views. */
    static List<String> rows(RecyclerView list, int textId) {
        layout(list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            if (text != null) {
                shown.add(plain(text.getText()));
            }
        }
        return shown;
    }
}
