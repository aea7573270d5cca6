package com.torritor.glorder.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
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
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.view.HintDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** B7/B8 brands, B9 logout and the session rules (999 re-login, failed re-login) they rest on; logged in with GL2024. */
public class BrandSessionTest extends LoginTestBase {

    @Before
    public void logIn() throws Exception {
        logIn("GL2024");
    }

    private BrandSelectorActivity brands(boolean isLoadData, int count) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandSelectorActivity.class).putExtra("isLoadData", isLoadData);
        BrandSelectorActivity brands = Robolectric.buildActivity(BrandSelectorActivity.class, intent).setup().get();
        RecyclerView list = brands.findViewById(R.id.rv_brand_selector);
        waitUntil(() -> list.getAdapter().getItemCount() == count);
        return brands;
    }

    @Test
    public void choosingABrandOpensHome() throws Exception {
        BrandSelectorActivity brands = brands(true, 3);
        row(brands.findViewById(R.id.rv_brand_selector), 1).findViewById(R.id.rl_item_brand_selector).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(HomeActivity.class.getName(), started(brands).getComponent().getClassName());
        assertEquals("12", AppPrefs.getShopSysId());
        assertEquals("Borealis", AppPrefs.getShopSysName());
    }

    @Test
    public void expiredSessionLogsInAgainAndRetries() throws Exception {
        AppPrefs.getUserPrefsEditor().putString("sessionId", "expired").commit();
        brands(true, 3);
        assertNotEquals("expired", AppPrefs.getSessionId());
    }

    @Test
    public void failedReLoginShowsTheServersMessageAndReturnsToLogin() throws Exception {
        AppPrefs.setShopCommand("BLOCK99");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandSelectorActivity.class).putExtra("isLoadData", false);
        BrandSelectorActivity brands = Robolectric.buildActivity(BrandSelectorActivity.class, intent).setup().get();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HintDialog);
        assertEquals("This shop code has been blocked", plain(dialogMessage()));
        ShadowDialog.getLatestDialog().findViewById(R.id.OK_tv).performClick();
        assertEquals("", AppPrefs.getShopCommand());
        assertEquals(GLOrderLoginActivity.class.getName(), started(brands).getComponent().getClassName());
    }

    @Test
    public void pushForABrandTheShopLacksSaysNoPermission() throws Exception {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), JumpActivity.class)
                .putExtra("isLoadData", true).putExtra("from", "getui").putExtra("page", "2").putExtra("style_id", "14");
        JumpActivity jump = Robolectric.buildActivity(JumpActivity.class, push).setup().get();
        waitUntil(() -> started(jump) != null);
        assertEquals("No permission", latestToast());
        assertEquals(BrandSelectorActivity.class.getName(), started(jump).getComponent().getClassName());
        assertEquals("", AppPrefs.getShopSysId());
    }

    @Test
    public void logoutClearsTheDataAndOpensLogin() throws Exception {
        String clientId = AppPrefs.getGetuiClientId();
        BrandSelectorActivity brands = brands(true, 3);
        LoginFlow.confirmLogout(brands, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFail(Throwable error) {
            }
        });
        assertEquals("Are you sure you want to log out?", dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.OK_tv).performClick();
        waitUntil(brands::isFinishing);
        assertEquals("", AppPrefs.getShopCommand());
        assertEquals("", AppPrefs.getSessionId());
        assertEquals(clientId, AppPrefs.getGetuiClientId());
        assertTrue(!clientId.isEmpty());
        assertEquals(GLOrderLoginActivity.class.getName(), started(brands).getComponent().getClassName());
    }
}
