/*
 * Checks that the splash picks its next screen from stored preferences: login when nothing is
 * stored, the brand selector once a shop command exists, and home once a shop sys id is also
 * stored. Each check builds a fresh splash against the preferences written so far, so the order of
 * the steps matters.
 */
package com.torritor.glorder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.torritor.glorder.activity.SplashActivity;
import com.torritor.glorder.application.AppPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The splash screen routes by what is stored. */
public class StartTest extends AppTestBase {

    private String routeFromSplash() {
        // Builds a new splash and idles the main looper so its start call has happened. It returns
        // the started activity's short class name, relative to the app package.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getShortClassName();
    }

    @Test
    public void splashRoutesByWhatIsStored() {
        assertEquals(".activity.login.GLOrderLoginActivity", routeFromSplash()); // a fresh install
        AppPrefs.setShopCommand("ABC123");
        assertEquals(".activity.login.BrandSelectorActivity", routeFromSplash()); // a code, no brand
        AppPrefs.setShopSysId("1");
        assertEquals(".activity.HomeActivity", routeFromSplash());
    }
}
