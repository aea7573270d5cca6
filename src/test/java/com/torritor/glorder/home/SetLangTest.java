/*
 * Walks the language screen opened from the account tab. Italian saves, returns RESULT_OK and puts
 * "/l/IT/" into server URLs built by ServerUrlBuilder. Once HomeActivity receives that result, it
 * relabels the cart tab. English is stored as "FR", and saving the same choice again returns
 * RESULT_CANCELED.
 */
package com.torritor.glorder.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.activity.SetLangActivity;
import com.torritor.glorder.activity.SplashActivity;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.image.ServerUrlBuilder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The language screen opened from the account tab. */
public class SetLangTest extends HomeTestBase {

    private static SetLangActivity choose(Intent intent, int button) {
        // Builds the screen from the given intent, taps the radio button, then taps save.
        SetLangActivity lang = Robolectric.buildActivity(SetLangActivity.class, intent).setup().get();
        click(lang, button);
        click(lang, R.id.tv_save);
        return lang;
    }

    @Test
    public void italianMakesTextsAndRegionItalianEnglishIsStoredAsFrAndTheSameChoiceChangesNothing() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup(); // loads the UI texts
        // The splash's started intent is cleared, so later next-started checks see only intents
        // from the home flow.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        HomeActivity home = openHome();
        assertEquals("Cart", text(home, R.id.shop_cart_tv));
        tap(home.findViewById(R.id.info_tv));
        click(home, R.id.rl_set_lang);
        // The account row starts SetLangActivity for a result. Its request intent is used to build
        // the screen and again to deliver the result back to home.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        SetLangActivity lang = choose(request.intent, R.id.rbt_follow_it);
        assertEquals("Salvato", latestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(lang).getResultCode());
        assertTrue(ServerUrlBuilder.buildUrl(base + "/App/productList").contains("/l/IT/"));
        // Delivering RESULT_OK to home is what switches the cart label to "Carrello".
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals("Carrello", text(home, R.id.shop_cart_tv));
        toastGone();
        // The same bare intent serves both English choices. The second starts with English already
        // checked, so save reports RESULT_CANCELED.
        Intent intent = new Intent();
        assertEquals(Activity.RESULT_OK, shadowOf(choose(intent, R.id.rbt_follow_en)).getResultCode());
        assertEquals("FR", AppPrefs.getLangType());
        assertEquals("Saved successfully", latestToast());
        SetLangActivity again = choose(intent, R.id.rbt_follow_en);
        assertTrue(((RadioButton) again.findViewById(R.id.rbt_follow_en)).isChecked());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }
}
