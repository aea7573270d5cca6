/*
 * Starts a local ShopServer from a JSON data file and points the app's debug user and app URLs at
 * it. It then runs SplashActivity under Robolectric and prints which activity the splash hands off
 * to. The URLs are set before the splash is built. The server is stopped only after the second
 * screen has been set up.
 */
package com.torritor.glorder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.facebook.soloader.SoLoader;
import com.torritor.glorder.activity.SplashActivity;
import com.torritor.glorder.net.AppUrl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

/**
 * The README's start example (not part of the test suite): the host's part and no more. It starts
 * the stand-in server on a local port, lets Robolectric create the app from the manifest, launches
 * SplashActivity and reports the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @BeforeClass
    public static void host() {
        // Runs once before the class, so SoLoader is in test mode before any activity is created.
        SoLoader.setInTestMode();
    }

    @Test
    public void start() throws Exception {
        ShopServer server = new ShopServer("stubs/server/data.json");
        // The port comes from the system property "port", or 8099 when it is not set. The URLs are
        // built from the value start returns, not from the requested one.
        int port = server.start(Integer.getInteger("port", 8099));
        AppUrl.setDebugUserUrl("http://127.0.0.1:" + port + "/api.php");
        AppUrl.setDebugAppUrl("http://127.0.0.1:" + port + "/api.php");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by 1200 ms, so splash work posted with a delay up to
        // that long runs before the next started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The started intent names the next screen only by class name, so the class is loaded
        // reflectively and built with that same intent, extras included. If the splash started
        // nothing, next is null and this line throws.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Server on port " + port + "; the app shows " + screen.getClass().getSimpleName());
        server.stop();
    }
}
