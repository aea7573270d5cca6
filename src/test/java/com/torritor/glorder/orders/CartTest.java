/*
 * Drives the cart through its own screen and through the home cart tab. Rows are seeded with
 * addToCart. Taps, the keypad pop-up and dialogs are then played, and the totals, checkout label,
 * select-all look and tab badge are read back. Each test starts logged in by the base class, and
 * every interaction drains the main looper first, so assertions see the updated views.
 */
package com.torritor.glorder.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.activity.ShopCartActivity;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.net.AppUrl;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The cart tab and screen. */
public class CartTest extends OrdersTestBase {

    /**
     * Seeds two products and opens the cart. AU-1004 gets 2 + 1 pieces at 39.00 (117.00) and the
     * boxes give 720.00, so a fully selected cart totals 837.00.
     */
    private ShopCartActivity openCart() throws Exception {
        addToCart("104", "3/2", 2, "3/3", 1); // 3 x 39.00
        addToCart("103", "B103B", 2);          // 2 boxes of 3 x 120.00
        return Robolectric.buildActivity(ShopCartActivity.class).setup().get();
    }

    /**
     * Presses the given keypad buttons in order, confirms with OK, then drains the main looper, so
     * the typed quantity has been applied and clamped before the caller checks it.
     */
    private static void keypad(PopupWindow pad, int... keys) {
        for (int key : keys) pad.getContentView().findViewById(key).performClick();
        pad.getContentView().findViewById(R.id.ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads which drawable resource the select-all box is currently drawing, so a test can check
     * how the box looks apart from its checked flag.
     */
    private static int allBoxLooks(ShopCartActivity cart) {
        return shadowOf(((CheckBox) cart.findViewById(R.id.all_select_cb)).getButtonDrawable().getCurrent()).getCreatedFromResId();
    }

    @Test
    public void cartSelectsFoldsAndEditsQuantitiesWithinStock() throws Exception {
        ShopCartActivity cart = openCart();
        // All rows start selected: 117.00 + 720.00 = 837.00 over two products.
        assertEquals("€837.00", text(cart, R.id.all_count_price_tv));
        assertEquals("Checkout(2)", text(cart, R.id.submit_tv));
        assertEquals(R.mipmap.shop_cart_selected, allBoxLooks(cart)); // all selected: the box looks checked
        tap(cart, R.id.rl_shop_cart_product_select, 0); // AU-1004 off
        // With AU-1004 off, only the boxes count: 720.00.
        assertEquals("€720.00", text(cart, R.id.all_count_price_tv));
        tap(cart, R.id.rl_shop_cart_size_select, 0);    // its M back on
        // The M size alone brings its product back: 720.00 + 2 x 39.00 = 798.00, and both products
        // count for checkout again.
        assertEquals("€798.00 Checkout(2)", text(cart, R.id.all_count_price_tv) + " " + text(cart, R.id.submit_tv));

        // Folding hides every size row. Unfolding shows the two AU-1004 sizes again; the boxes
        // have no size rows.
        click(cart, R.id.fold_tv);
        assertTrue(all(cart, R.id.tv_shop_cart_size_name).isEmpty());
        click(cart, R.id.fold_tv);
        assertEquals(2, all(cart, R.id.tv_shop_cart_size_name).size());

        click(cart, R.id.edit_tv);
        // In edit mode, plus raises M from 2 to 3.
        tap(cart, R.id.tv_shop_cart_size_num_add, 0);
        assertEquals("3", nthText(cart, R.id.tv_shop_cart_size_select_num, 0));
        toastGone();
        tap(cart, R.id.tv_shop_cart_size_select_num, 0); // keypad: 20, stock is 8
        keypad(shadowOf(cart.getApplication()).getLatestPopupWindow(), R.id.num2_btn, R.id.num0_btn);
        // The typed 20 is over stock, so a toast warns and the count is clamped to 8.
        assertTrue(latestToast().contains("maximum purchase quantity"));
        assertEquals("8", nthText(cart, R.id.tv_shop_cart_size_select_num, 0));
        // Only M is selected in AU-1004, so the total is 8 x 39.00 + 720.00 = 1032.00.
        assertEquals("€1032.00", text(cart, R.id.all_count_price_tv));
    }

    @Test
    public void checkoutAndMovingToFavouritesNeedASelectionAndMovingTakesTheRowsOut() throws Exception {
        addToCart("105", "2/5", 1); // neither is a favourite yet
        addToCart("102", "1/1", 1);
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        click(cart, R.id.all_select_cb); // checks the box: all stay selected
        tap(cart, R.id.rl_shop_cart_product_select, 0);
        assertEquals(R.mipmap.shop_cart_unselect, allBoxLooks(cart)); // a row is off: the checked box looks unchecked
        click(cart, R.id.all_select_cb); // the box follows the rows: tapping it selects all again
        assertEquals("Checkout(2)", text(cart, R.id.submit_tv));
        click(cart, R.id.all_select_cb); // unchecks it: nothing selected
        assertEquals("Checkout(0)", text(cart, R.id.submit_tv));
        // With nothing selected, checkout starts no activity.
        click(cart, R.id.submit_tv);
        assertNull(shadowOf(cart).getNextStartedActivity());
        click(cart, R.id.edit_tv);
        toastGone();
        // Moving to favourites in edit mode with no row selected only toasts.
        click(cart, R.id.all_collection_tv);
        assertEquals("Please select a product", latestToast());
        tap(cart, R.id.rl_shop_cart_product_select, 0); // AU-1005
        tap(cart, R.id.rl_shop_cart_product_select, 1); // AU-1002
        click(cart, R.id.all_collection_tv);
        assertEquals("Are you sure you want to move the selected items to your favorites?", confirmDialog());
        // After the confirmed move no product rows remain. The server's favourites list, asked for
        // page 1 with 20 rows, then holds both products.
        waitUntil(() -> all(cart, R.id.tv_shop_cart_product_no).isEmpty());
        String favourites = call(AppUrl.getHomeRecommendUrl(), "type", "collect", "listRows", "20", "nextPage", "1");
        assertTrue(favourites.contains("AU-1005") && favourites.contains("AU-1002"));
    }

    @Test
    public void cartTabBadgeZeroDeletesAndEmptyCartGoesShopping() throws Exception {
        addToCart("104", "3/2", 1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home pager only has an adapter once home has loaded, so a tab can't be selected
        // before that.
        waitUntil(() -> ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter() != null);
        // Tab 3 is the cart; with one item in it, the badge shows.
        home.selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.findViewById(R.id.shop_cart_hint).isShown());
        // A layout pass measures the badge; an unlaid view has width 0.
        layout(home.getWindow().getDecorView());
        assertTrue(home.findViewById(R.id.shop_cart_hint).getWidth() > 0);
        click(home, R.id.edit_tv);
        tap(home, R.id.tv_shop_cart_size_num_sub, 0); // 1 -> 0 asks to delete the size
        // Confirming removes the only row, so the empty layout shows and the badge goes.
        assertTrue(confirmDialog().endsWith("delete sizeM ?"));
        assertTrue(home.findViewById(R.id.empty_layout).isShown());
        assertFalse(home.findViewById(R.id.shop_cart_hint).isShown());
        click(home, R.id.buy_tv); // continue shopping: the product tab
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void totalsHideWithoutPrices() throws Exception {
        // Switched off before the cart is built, so the screen reads the setting as it fills its
        // rows.
        AppPrefs.setShowPrice(false);
        ShopCartActivity cart = openCart();
        assertFalse(cart.findViewById(R.id.ll_total_price).isShown());
        // INVISIBLE rather than GONE: the price keeps its space in the row.
        assertEquals(View.INVISIBLE, cart.findViewById(R.id.tv_shop_cart_product_price).getVisibility());
        assertFalse(checkout(cart).findViewById(R.id.count_price_tv).isShown()); // nor on the order form
    }
}
