/*
 * Checks the debug-only tools from the login screen. Logging in records requests, and the floating
 * logo, added as the last child of the window's decor view, opens UrlRequestActivity with those
 * requests listed. Its delete control empties the list. The same screen switches the server: blank
 * input leaves AppUrl unchanged, while a folder name is built into both the user and app URLs and
 * shown back.
 */
package com.torritor.glorder.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torritor.glorder.AppTestBase;
import com.torritor.glorder.R;
import com.torritor.glorder.activity.SplashActivity;
import com.torritor.glorder.activity.UrlRequestActivity;
import com.torritor.glorder.activity.login.GLOrderLoginActivity;
import com.torritor.glorder.net.AppUrl;

import org.junit.Test;
import org.robolectric.Robolectric;

/** I1/I2: the debug build's floating logo opens the request log and the server switch. */
public class DebugToolsTest extends AppTestBase {

    @Test
    public void floatingLogoShowsTheScreensRequestsAndClearsThem() throws Exception {
        GLOrderLoginActivity login = next(Robolectric.setupActivity(SplashActivity.class), GLOrderLoginActivity.class);
        type(login, R.id.shop_code_et, "GL2024");
        click(login, R.id.tv_login_pwd);
        // Logging in sends requests, which gives the log at least two entries to show.
        waitUntil(() -> shadowOf(login).getNextStartedActivity() != null);
        ViewGroup decor = (ViewGroup) login.getWindow().getDecorView();
        // The floating logo is the most recently added child of the decor view, so it is taken
        // from the end.
        ImageView logo = (ImageView) decor.getChildAt(decor.getChildCount() - 1);
        logo.performClick();
        UrlRequestActivity log = next(login, UrlRequestActivity.class);
        RecyclerView list = log.findViewById(R.id.recycler);
        assertTrue(list.getAdapter().getItemCount() >= 2);
        // Checks the rows are actually laid out, not only counted by the adapter.
        assertTrue(rowsInWindow(list) >= 2);
        click(log, R.id.delete_tv);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void serverSwitchStoresTheTypedFolderAndIgnoresBlank() {
        UrlRequestActivity screen = Robolectric.buildActivity(UrlRequestActivity.class,
                new Intent().putExtra("activityName", GLOrderLoginActivity.class.getName())).setup().get();
        // Spaces only count as blank, so the URL must stay at the test base's default.
        type(screen, R.id.et_url, "  ");
        click(screen, R.id.btn_change);
        assertEquals(base, AppUrl.getUserUrl());
        type(screen, R.id.et_url, "abc");
        click(screen, R.id.btn_change);
        // The typed folder, here "abc", becomes the path segment in front of the fixed api.php
        // path, and the user URL, app URL and on-screen label all take it.
        String switched = "http://test-server.example/abc/jia_erp2.3/jia_facsale/api.php";
        assertEquals(switched, AppUrl.getUserUrl());
        assertEquals(switched, AppUrl.getAppUrl());
        assertEquals(switched, text(screen, R.id.tv_url));
    }
}
