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
import com.torritor.glorder.activity.JumpActivity;
import com.torritor.glorder.activity.order.OrderInfoActivity;
import com.torritor.glorder.application.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** C6: a push payload becomes a notification whose tap routes through JumpActivity (B8: to the pushed brand). */
public class PushTest extends LoginTestBase {

    @Before
    public void logInOnAurora() throws Exception {
        assertFalse(AppPrefs.getGetuiClientId().isEmpty()); // the push service's client id, sent as gt_token
        logIn("GL2024");
        AppPrefs.setShopSysId("11");
    }

    /** Delivers the payload, checks its notification and opens it as a tap would; returns what JumpActivity opened. */
    private Intent tap(String payload, String title) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PushManager.getInstance().deliver(app, payload.getBytes(StandardCharsets.UTF_8));
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(title, plain(shadowOf(shown).getContentTitle()));
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        JumpActivity jump = Robolectric.buildActivity(JumpActivity.class, open).setup().get();
        waitUntil(() -> started(jump) != null);
        return started(jump);
    }

    @Test
    public void orderPushOpensTheOrderWithItsMessage() throws Exception {
        Intent next = tap("{\"push_type\":\"1\",\"relation_id\":\"9002\",\"message_id\":\"5\",\"style_id\":\"11\",\"title\":\"Order approved\",\"content\":\"SO202403050001\",\"push_time\":\"2024-03-06 09:00\"}", "Order approved");
        assertEquals(OrderInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9002", next.getStringExtra("order_id"));
        assertEquals("5", next.getStringExtra("msg_id"));
    }

    @Test
    public void newsPushOfAnotherBrandSwitchesBrandAndOpensHome() throws Exception {
        Intent next = tap("{\"push_type\":\"2\",\"id\":\"4\",\"style_id\":\"12\",\"style_name\":\"Borealis\",\"title\":\"Borealis knitwear\",\"content\":\"Knitwear preview.\"}", "Borealis knitwear");
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("page"));
        assertEquals("12", AppPrefs.getShopSysId());
    }
}
