/*
 * Checks the brand selector and the session rules behind it, with shop code GL2024 logged in
 * before each test. brands builds the selector with the isLoadData extra, and listed waits until
 * the server's three brands are shown. Tests change stored preferences (the session id, the shop
 * code) before building an activity, so its first requests meet an expired session, a blocked code
 * or a brand the shop lacks.
 */
package com.torritor.glorder.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.activity.JumpActivity;
import com.torritor.glorder.activity.login.BrandSelectorActivity;
import com.torritor.glorder.activity.login.GLOrderLoginActivity;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.view.HintDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Brands and the session rules they rest on (999 re-login and retry, failed re-login); logged in with GL2024. */
public class BrandSessionTest extends LoginTestBase {

    @Before
    public void logIn() throws Exception {
        logIn("GL2024");
    }

    private BrandSelectorActivity brands(boolean isLoadData) {
        // listed passes true; the failed re-login test passes false.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandSelectorActivity.class).putExtra("isLoadData", isLoadData);
        return Robolectric.buildActivity(BrandSelectorActivity.class, intent).setup().get();
    }

    private BrandSelectorActivity listed() throws Exception {
        BrandSelectorActivity brands = brands(true);
        RecyclerView list = brands.findViewById(R.id.rv_brand_selector);
        // Three rows is the brand count the simulated server has for GL2024.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        return brands;
    }

    @Test
    public void choosingABrandOpensHome() throws Exception {
        BrandSelectorActivity brands = listed();
        // Row 1 is the brand whose shop sys id, 12, is checked below.
        row(brands.findViewById(R.id.rv_brand_selector), 1).findViewById(R.id.rl_item_brand_selector).performClick();
        // Advances the main looper's clock by 600 ms so delayed work that starts Home runs; a
        // plain idle runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(HomeActivity.class.getName(), startedName(brands));
        assertEquals("12", AppPrefs.getShopSysId());
    }

    @Test
    public void expiredSessionLogsInAgainAndRetries() throws Exception {
        // A stale session id forces the selector to log in again and retry, which leaves a
        // different id stored.
        AppPrefs.getUserPrefsEditor().putString("sessionId", "expired").commit();
        listed();
        assertNotEquals("expired", AppPrefs.getSessionId());
    }

    @Test
    public void failedReLoginShowsTheServersMessageAndReturnsToLogin() throws Exception {
        // Replacing the stored shop code with a blocked one makes the automatic re-login fail.
        AppPrefs.setShopCommand("BLOCK99");
        BrandSelectorActivity brands = brands(false);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HintDialog);
        assertEquals("This shop code has been blocked", plain(confirmDialog()));
        // The failed re-login also clears the stored shop code.
        assertEquals("", AppPrefs.getShopCommand());
        assertEquals(GLOrderLoginActivity.class.getName(), startedName(brands));
    }

    @Test
    public void pushForABrandTheShopLacksSaysNoPermission() throws Exception {
        // A push-style start for style 14, a brand the GL2024 shop does not carry.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), JumpActivity.class)
                .putExtra("isLoadData", true).putExtra("from", "getui").putExtra("page", "2").putExtra("style_id", "14");
        JumpActivity jump = Robolectric.buildActivity(JumpActivity.class, push).setup().get();
        waitUntil(() -> started(jump) != null);
        assertEquals("No permission", latestToast());
        assertEquals(BrandSelectorActivity.class.getName(), startedName(jump));
        // The brand is not switched, so no shop sys id is stored.
        assertEquals("", AppPrefs.getShopSysId());
    }
}
