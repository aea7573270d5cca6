/*
 * Checks the account tab: its names and unread dot, and the screen and "pageID" that each row
 * starts. It also checks two ways back to login that keep the shop code, and a logout that clears
 * the session but keeps the client id. Last is the price switch, guarded by a code typed on a
 * number-pad dialog.
 */
package com.torritor.glorder.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.fragment.HomeFragment;
import com.torritor.glorder.fragment.UserInfoFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The account tab, its logout and its price switch. */
public class UserInfoTest extends HomeTestBase {

    private static UserInfoFragment userTab(HomeActivity home) {
        tap(home.findViewById(R.id.info_tv));
        return tab(home, UserInfoFragment.class);
    }

    private static String opened(HomeActivity home, android.support.v4.app.Fragment user, int row) {
        // Taps a row and consumes its started intent. The result joins the short class name with
        // the "pageID" extra, or -1 when there is none: ".activity.order.OrderListActivity" plus 0
        // gives ".activity.order.OrderListActivity0".
        tap(find(user, row));
        Intent intent = shadowOf(home).getNextStartedActivity();
        return intent.getComponent().getShortClassName() + intent.getIntExtra("pageID", -1);
    }

    @Test
    public void accountShowsNamesUnreadDotAndRowsOpenTheirScreens() throws Exception {
        final HomeActivity home = openHome();
        // The unread dot on HomeActivity appears only after a reply arrives, so the test waits for
        // it before opening the tab.
        waitUntil(() -> home.findViewById(R.id.tv_home_user_dot).getVisibility() == View.VISIBLE);
        UserInfoFragment user = userTab(home);
        assertEquals("Boutique Rossi Srl", text(home, R.id.user_name_tv));
        assertEquals("Mario Rossi", text(home, R.id.real_name_tv));
        assertEquals(View.VISIBLE, find(user, R.id.tv_order_messages_dot).getVisibility());
        assertEquals(".activity.order.OrderListActivity0", opened(home, user, R.id.user_order_layout));
        assertEquals(".activity.order.OrderListActivity3", opened(home, user, R.id.order_send_layout));
        assertEquals(".activity.order.OrderMsgActivity-1", opened(home, user, R.id.rl_order_messages));
        assertEquals(".activity.CollectionListActivity-1", opened(home, user, R.id.user_collection_layout));
        assertEquals(".activity.address.AddressListActivity-1", opened(home, user, R.id.user_address_layout));
        assertEquals(".activity.SetLangActivity-1", opened(home, user, R.id.rl_set_lang));
    }

    @Test
    public void backToBrandAndHeaderBackOpenLoginKeepingTheCode() throws Exception {
        HomeActivity home = openHome();
        assertEquals(".activity.login.GLOrderLoginActivity-1", opened(home, userTab(home), R.id.rl_user_info_back_brand));
        assertEquals(".activity.login.GLOrderLoginActivity-1", opened(home, tab(home, HomeFragment.class), R.id.ll_home_back));
        // Neither way back clears the stored shop code.
        assertEquals("GL2024", AppPrefs.getShopCommand());
    }

    @Test
    public void logoutClearsTheSessionAndOpensLoginOnce() throws Exception {
        final HomeActivity home = openHome();
        String clientId = AppPrefs.getGetuiClientId();
        tap(find(userTab(home), R.id.rl_user_info_out_login));
        assertEquals("Are you sure you want to log out?", confirmDialog());
        // After the dialog is confirmed the activity finishes. Exactly one login intent is
        // started, which the second getNextStartedActivity returning null shows.
        waitUntil(home::isFinishing);
        assertEquals(".activity.login.GLOrderLoginActivity", shadowOf(home).getNextStartedActivity().getComponent().getShortClassName());
        assertNull(shadowOf(home).getNextStartedActivity());
        // Shop command and session id become empty strings, while the client id read before logout
        // is unchanged.
        assertEquals("", AppPrefs.getShopCommand());
        assertEquals("", AppPrefs.getSessionId());
        assertEquals(clientId, AppPrefs.getGetuiClientId());
    }

    private static Dialog typeCode(Dialog dialog, String digits) {
        int[] keys = {R.id.btn_insert_code_num0, R.id.btn_insert_code_num1, R.id.btn_insert_code_num2, R.id.btn_insert_code_num3,
                R.id.btn_insert_code_num4, R.id.btn_insert_code_num5, R.id.btn_insert_code_num6, R.id.btn_insert_code_num7,
                R.id.btn_insert_code_num8, R.id.btn_insert_code_num9};
        for (char c : digits.toCharArray()) {
            // Each digit picks its key by c - '0', so '4' taps btn_insert_code_num4. A non-digit
            // character indexes out of range and throws.
            tap(dialog.findViewById(keys[c - '0']));
        }
        return dialog;
    }

    @Test
    public void loginCodeSwitchesPricesOffAndAWrongOneShakesAndClearsTheDots() throws Exception {
        HomeActivity home = openHome("482916", 0, 1);
        UserInfoFragment user = userTab(home);
        assertTrue(((Switch) find(user, R.id.sw_show_price)).isChecked());
        tap(find(user, R.id.rl_show_price));
        // Types the first five digits of the code. Pressing 7 where 6 is expected makes the dots
        // shake, keeps the dialog open and leaves prices shown.
        Dialog dialog = typeCode(ShadowDialog.getLatestDialog(), "48291");
        assertEquals(6, rowsInWindow(dialog.findViewById(R.id.rv_insert_code_dot))); // a dot a digit, 5 of them filled
        assertEquals("Delete", ((android.widget.TextView) dialog.findViewById(R.id.tv_insert_code_delete)).getText().toString());
        dialog.findViewById(R.id.btn_insert_code_num7).performClick();
        assertNotNull("shakes", dialog.findViewById(R.id.rv_insert_code_dot).getAnimation());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        // The delete key reads Delete while digits are entered and Cancel again once the wrong
        // entry has been cleared.
        assertEquals("Cancel", ((android.widget.TextView) dialog.findViewById(R.id.tv_insert_code_delete)).getText().toString());
        assertTrue(AppPrefs.isShowPrice());
        // The full code closes the dialog, turns prices off in the preferences and unchecks the
        // switch.
        typeCode(dialog, "482916");
        assertFalse(dialog.isShowing());
        assertFalse(AppPrefs.isShowPrice());
        assertFalse(((Switch) find(tab(home, UserInfoFragment.class), R.id.sw_show_price)).isChecked());
    }
}
