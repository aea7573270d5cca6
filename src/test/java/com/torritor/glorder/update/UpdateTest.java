/*
 * Checks how an offered newer version reaches UpdateActivity and what each server mode does. Mode
 * 0 offers a download, run through UpdateService to the package installer, or "later", which lets
 * login go on. Mode 1 forces the update: the request gate is shut and a denied storage permission
 * brings the dialog back. Mode 2 opens the store page. The last tests call AppPrefs' version
 * compare and NetManager's request gate directly. The helpers share the login field:
 * loginWhileOffered sets it and later tests use it to continue or to read its started activities.
 */
package com.torritor.glorder.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.torritor.glorder.AppTestBase;
import com.torritor.glorder.R;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.activity.SplashActivity;
import com.torritor.glorder.activity.UpdateActivity;
import com.torritor.glorder.activity.login.BrandSelectorActivity;
import com.torritor.glorder.activity.login.GLOrderLoginActivity;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.application.UserApplication;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.net.NetManager;
import com.torritor.glorder.service.UpdateService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.util.HashMap;

/** A newer app version in a reply's fixed_config opens UpdateActivity in the server's mode. */
public class UpdateTest extends AppTestBase {
    /**
     * UpdateActivity may be started from any screen, so starts are watched on the application's
     * shadow rather than on one activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private GLOrderLoginActivity login;

    /** A new user starts the app and logs in while the server offers version 2.0 in the given mode. */
    private UpdateActivity loginWhileOffered(int mode) throws Exception {
        // The offer is set before the app starts so the login reply already carries it.
        server.offerVersion("2.0", mode);
        login = next(Robolectric.setupActivity(SplashActivity.class), GLOrderLoginActivity.class);
        type(login, R.id.shop_code_et, "GL2024");
        click(login, R.id.tv_login_pwd);
        // Waits on the application rather than on login, because the update screen is not
        // necessarily started by login.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return next(login, UpdateActivity.class);
    }

    /**
     * Taps the given button on the newest alert dialog and returns that dialog, so a test can
     * check that a later dialog is a different one.
     */
    private static AlertDialog press(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        tap(dialog.getButton(button));
        return dialog;
    }

    @Test
    public void downloadRunsThroughUpdateServiceToTheInstaller() throws Exception {
        // Registers storage stats for both directories and grants write permission, so the
        // download runs past its storage and permission checks.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 1000, 1000);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UpdateActivity update = loginWhileOffered(0);
        press(AlertDialog.BUTTON_POSITIVE);
        // Robolectric only records the service start, so the test builds UpdateService from that
        // intent and runs startCommand itself.
        Intent service = shadowOf(update).getNextStartedService();
        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
        waitUntil(update::isFinishing); // the progress events reached 100 %
        Intent[] installer = {null};
        // A one-slot array lets the lambda keep the intent it found; the installer is started
        // through the application.
        waitUntil(() -> (installer[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        assertEquals("com.torritor.glorder.fileProvider", installer[0].getData().getAuthority());
        // The download notification, id 122, carries the success ticker once the file is in place.
        assertEquals("FG_B2BDownload Success", shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(122).tickerText.toString());
    }

    @Test
    public void laterLetsTheUserLogInWithTheOldVersion() throws Exception {
        UpdateActivity update = loginWhileOffered(0);
        // "Later" closes the update screen; logging in again then reaches the brand selector as
        // usual.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(update.isFinishing());
        click(login, R.id.tv_login_pwd);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, BrandSelectorActivity.class);
    }

    @Test
    public void forcedUpdateBlocksRequestsAndAsksAgainWhenStorageIsDenied() throws Exception {
        server.offerVersion("2.0", 1);
        // A stored shop command makes the start log in again by itself, which brings the forced
        // offer with it.
        AppPrefs.setShopCommand("GL2024"); // a returning user: the start logs in again by itself
        BrandSelectorActivity brands = next(Robolectric.setupActivity(SplashActivity.class), BrandSelectorActivity.class);
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        next(brands, UpdateActivity.class);
        // Starts non-null, so the assertNull below can only pass if onFail ran before doPost
        // returned and was handed null.
        Throwable[] failed = {new Exception("no answer")};
        NetManager.doPost(AppUrl.getLoginUrl(), new HashMap<>(), new NetCallBack() {
            public void onSuccess(String result) {
            }

            public void onFail(Throwable ex) {
                failed[0] = ex;
            }
        });
        assertNull(failed[0]); // refused at once, nothing sent
        Dialog first = press(AlertDialog.BUTTON_NEGATIVE); // its only button: Update
        // Storage stays denied in this test, so tapping Update gives the "No permission" toast and
        // a new dialog is shown.
        assertEquals("No permission", latestToast());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != first && ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void forcedUpdateOnARestartShowsOnlyTheUpdateDialog() throws Exception {
        server.offerVersion("2.0", 1);
        AppPrefs.setShopCommand("GL2024"); // a returning user with a brand: the start goes home and logs in again by itself
        AppPrefs.setShopSysId("11");
        HomeActivity home = next(Robolectric.setupActivity(SplashActivity.class), HomeActivity.class);
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        next(home, UpdateActivity.class);
        // The update screen is started once and nothing follows it, neither a second copy nor the
        // login screen.
        assertNull(shadowOf(app).getNextStartedActivity()); // once, and no login screen
        assertNull(latestToast());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void storeModeOpensTheStorePage() throws Exception {
        loginWhileOffered(2);
        press(AlertDialog.BUTTON_NEGATIVE);
        Intent store = shadowOf(login).getNextStartedActivity();
        // Mode 2's button opens the Play store page for the app's package instead of downloading.
        assertEquals("https://play.google.com/store/apps/details?id=com.torritor.glorder", store.getDataString());
    }

    @Test
    public void versionsCompareSegmentBySegment() {
        // Per the expectations, the installed version equals both "1.0" and "1.0.0", so missing
        // trailing segments count as zero, and an empty name is never newer. "1.0.1" wins at the
        // third segment, while "1.10" and "2" win earlier.
        String[] newer = {"1.0.1", "1.10", "2"}, notNewer = {"", "1.0", "1.0.0", "0.9.9"};
        for (String v : newer) {
            AppPrefs.setVersionName(v);
            assertTrue(v, AppPrefs.isNewerVersionAvailable());
        }
        for (String v : notNewer) {
            AppPrefs.setVersionName(v);
            assertFalse(v, AppPrefs.isNewerVersionAvailable());
        }
    }

    @Test
    public void gateLetsRequestsThroughUnlessAnUnansweredOrForcedUpdateWaits() {
        // The gate starts open.
        assertTrue(NetManager.isLoadData());
        // A stored version key that differs from appTag stands for an offer not yet answered, so
        // requests stop.
        AppPrefs.setVersionKey("ver-1");
        UserApplication.appTag = "ver-2";
        assertFalse(NetManager.isLoadData());
        // Choosing "later" opens the gate again.
        AppPrefs.setLaterUpdate(true);
        assertTrue(NetManager.isLoadData());
        // A forced update shuts the gate even though "later" is still set.
        AppPrefs.setForciblyUpdate(true);
        assertFalse(NetManager.isLoadData());
    }
}
