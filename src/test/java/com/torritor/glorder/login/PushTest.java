/*
 * Checks that a push payload becomes a notification whose tap goes through JumpActivity. tap
 * delivers the JSON bytes through PushManager, reads the first posted notification and checks its
 * title. It then builds JumpActivity from the notification's saved Intent and returns what that
 * activity started. Tests log in first or not, and compare where the route ends: the order, the
 * login screen, or Home under another brand.
 */
package com.torritor.glorder.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.R;
import com.torritor.glorder.activity.JumpActivity;
import com.torritor.glorder.activity.login.GLOrderLoginActivity;
import com.torritor.glorder.activity.order.OrderInfoActivity;
import com.torritor.glorder.application.AppPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** A push payload becomes a notification whose tap routes through JumpActivity (to the pushed brand). */
public class PushTest extends LoginTestBase {

    /**
     * An order push: relation_id comes out as the order_id extra and message_id as msg_id, which
     * opensOrderWithMessage checks.
     */
    private static final String ORDER_PUSH = "{\"push_type\":\"1\",\"relation_id\":\"9002\",\"message_id\":\"5\",\"style_id\":\"11\",\"title\":\"Order approved\",\"content\":\"SO202403050001\"}";

    private static void opensOrderWithMessage(Intent next) {
        assertEquals(OrderInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9002", next.getStringExtra("order_id"));
        assertEquals("5", next.getStringExtra("msg_id"));
    }

    /** Delivers the payload, checks its notification, taps it and returns what JumpActivity opened. */
    private Intent tap(String payload, String title) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PushManager.getInstance().deliver(app, payload.getBytes(StandardCharsets.UTF_8));
        // Only the first notification is read, so each test delivers one payload.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(title, plain(shadowOf(shown).getContentTitle()));
        // The PendingIntent's saved Intent is what a tap would launch.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        JumpActivity jump = Robolectric.buildActivity(JumpActivity.class, open).setup().get();
        waitUntil(() -> started(jump) != null);
        return shadowOf(jump).getNextStartedActivity();
    }

    @Test
    public void orderPushOpensTheOrderWithItsMessage() throws Exception {
        // A client id must already be registered before any push arrives.
        assertFalse(AppPrefs.getGetuiClientId().isEmpty()); // the push service's client id, sent as gt_token
        logIn("GL2024", "11");
        opensOrderWithMessage(tap(ORDER_PUSH, "Order approved"));
    }

    @Test
    public void orderPushWhileLoggedOutOpensTheOrderAfterLogin() throws Exception {
        Intent next = tap(ORDER_PUSH, "Order approved");
        // Logged out, JumpActivity routes to the code-login screen with a toast.
        assertEquals("Please log in first", latestToast());
        // Login is built from that Intent so it keeps the pending order target and opens the order
        // right after a successful login.
        GLOrderLoginActivity login = Robolectric.buildActivity(GLOrderLoginActivity.class, next).setup().get();
        type(login, R.id.shop_code_et, "GL2024");
        click(login, R.id.tv_login_pwd);
        waitUntil(() -> started(login) != null);
        opensOrderWithMessage(started(login));
    }

    @Test
    public void newsPushOfAnotherBrandSwitchesBrandAndOpensHome() throws Exception {
        logIn("GL2024", "11");
        // The payload names style 12 while the session is on style 11.
        Intent next = tap("{\"push_type\":\"2\",\"id\":\"4\",\"style_id\":\"12\",\"style_name\":\"Borealis\",\"title\":\"Borealis knitwear\",\"content\":\"Knitwear preview.\"}", "Borealis knitwear");
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("page"));
        // Opening Home switched the stored brand to the pushed one.
        assertEquals("12", AppPrefs.getShopSysId());
    }
}
