/*
 * Tests the shop-code login screen with typed, scanned, empty and blocked codes, and the language
 * table sync that runs during a successful login. typeCode enters a code and taps login.
 * showsBrands waits first for a start request, then for the brand selector to list the expected
 * count, since both happen asynchronously. A new login screen is built before every test.
 */
package com.torritor.glorder.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.login.BrandSelectorActivity;
import com.torritor.glorder.activity.login.CodeFailActivity;
import com.torritor.glorder.activity.login.GLOrderLoginActivity;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.entity.language.Data;

import org.junit.Before;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.List;

import server.ShopServer;

/** Code login, scanned code, rejected code, language sync. */
public class CodeLoginTest extends LoginTestBase {

    private GLOrderLoginActivity login;

    @Before
    public void openLogin() {
        login = Robolectric.setupActivity(GLOrderLoginActivity.class);
    }

    private void typeCode(String code) {
        type(login, R.id.shop_code_et, code);
        click(login, R.id.tv_login_pwd);
    }

    private void showsBrands(int count) throws Exception {
        waitUntil(() -> started(login) != null);
        RecyclerView list = next(login, BrandSelectorActivity.class).findViewById(R.id.rv_brand_selector);
        waitUntil(() -> list.getAdapter().getItemCount() == count);
    }

    @Test
    public void emptyCodeIsRefusedBeforeTheServer() {
        typeCode("");
        assertEquals("Please enter the password", latestToast());
        // The empty code is refused locally, and nothing is started.
        assertEquals(null, started(login));
    }

    @Test
    public void blockedCodeOpensCodeFail() throws Exception {
        typeCode("BLOCK99");
        waitUntil(() -> started(login) != null);
        next(login, CodeFailActivity.class);
        // A blocked code opens CodeFailActivity and leaves no shop code stored.
        assertEquals("", AppPrefs.getShopCommand());
    }

    @Test
    public void scannedCodeLogsIn() throws Exception {
        scan(login, R.id.login_scan_ib, "GL2025");
        // GL2025 has two brands.
        showsBrands(2);
    }

    @Test
    public void scanNeedsTheCameraAndOtherFailuresShowTheServersMessage() throws Exception {
        // Tapping scan with no camera permission granted shows a toast and starts nothing.
        click(login, R.id.login_scan_ib);
        assertEquals("No Permission", latestToast());
        assertEquals(null, started(login));
        // An empty scan result reaches the server, and its message is shown as a toast.
        scan(login, R.id.login_scan_ib, "");
        waitForToast("Please enter the shop code");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void languageSyncPagesUntilDoneAndTextsFollowTheLanguage() throws Exception {
        // Reflection reaches the server's state to append 600 language rows, more than one page of
        // 500, so the sync must ask for a second page.
        Field st = ShopServer.class.getDeclaredField("st"); // more rows than one page of 500
        st.setAccessible(true);
        Object state = st.get(server);
        Field rows = state.getClass().getDeclaredField("languages");
        rows.setAccessible(true);
        List<String[]> languages = (List<String[]>) rows.get(state);
        for (int i = 0; i < 600; i++) {
            // Each row holds an id counting up from 1000, a key, one text per language and an
            // update time shared by all added rows.
            languages.add(new String[]{"" + (1000 + i), "filler_" + i, "填充", "Filler", "Riempitivo", "2024-03-01 10:00:00"});
        }
        typeCode("GL2024");
        showsBrands(3);
        assertEquals("GL2024", AppPrefs.getShopCommand());
        // Every server row ends up in the local Data table, which proves all pages were fetched.
        assertEquals(languages.size(), LitePal.findAll(Data.class).size());
        // The string compare works as a time order because the format is fixed-width, largest unit
        // first.
        assertTrue(AppPrefs.getUpdateTime().compareTo("2024-03-01 10:00:00") > 0);
        AppPrefs.setLangType("IT");
        // A new login screen under language IT shows the Italian label.
        assertEquals("Accedi", text(Robolectric.setupActivity(GLOrderLoginActivity.class), R.id.tv_login_pwd));
    }
}
