/*
 * Walks the order form from cart to server. The chosen rows are sent while the rest stay in the
 * cart, and shipping is charged by address and threshold. A missing product or address stops
 * submission, while a changed shipping rule or short stock is raised through dialogs before the
 * order goes. send() answers those dialogs, and their messages are read from dialogs in the order
 * they came.
 */
package com.torritor.glorder.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.ShopCartActivity;
import com.torritor.glorder.activity.address.AddressEditActivity;
import com.torritor.glorder.activity.address.AddressListActivity;
import com.torritor.glorder.activity.order.OrderInfoActivity;
import com.torritor.glorder.activity.order.OrderSubmitActivity;
import com.torritor.glorder.application.AppPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Submitting an order, its shipping rule, checks and reply statuses. */
public class SubmitTest extends OrdersTestBase {

    @Test
    public void submitSendsTheSelectionAndLeavesTheRestInTheCart() throws Exception {
        addToCart("104", "3/2", 2, "3/3", 1);
        addToCart("103", "B103B", 2);
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        tap(cart, R.id.rl_shop_cart_product_select, 0); // AU-1004 off ...
        tap(cart, R.id.rl_shop_cart_size_select, 0);    // ... but its M
        // Only AU-1004 M and the boxes reach the form.
        OrderSubmitActivity submit = checkout(cart);
        assertEquals("Mario Rossi", shown(submit, R.id.tv_addr_name));
        assertEquals("Milano ,20121 \nITALIA", shown(submit, R.id.address_info_tv));
        // 2 x 39.00 + 720.00 = 798.00, so no shipping is charged.
        assertEquals("Free shipping | €798.00", text(submit, R.id.tv_shipping) + " | " + text(submit, R.id.count_price_tv));
        type(submit, R.id.comments_et, "Ring twice");
        OrderInfoActivity info = send(submit);
        // The toast names the new order number.
        assertTrue(latestToast().matches("Order SO\\d+ has been sent"));
        assertEquals("Ring twice", shown(info, R.id.comments_tv));
        // A new cart screen shows what was left: AU-1004 L, 1 x 39.00.
        ShopCartActivity after = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        assertEquals("AU-1004 €39.00", nthText(after, R.id.tv_shop_cart_product_no, 0) + " " + text(after, R.id.all_count_price_tv));
        assertEquals(1, all(after, R.id.tv_shop_cart_size_name).size());
    }

    @Test
    public void shippingIsChargedUnderTheThresholdInItalyOnlyAndNotForPickUp() throws Exception {
        addToCart("104", "3/2", 2); // 78.00, under 300
        OrderSubmitActivity submit = checkout();
        // Under 300 a flat 10.00 is added: 78.00 + 10.00 = 88.00.
        assertEquals("€ 10.00 shipping | Orders under €300 | €88.00", text(submit, R.id.tv_shipping) + " | " + text(submit, R.id.tv_shipping_order) + " | " + text(submit, R.id.count_price_tv));
        // Pick-up in store drops the shipping; the second click turns it off again.
        click(submit, R.id.cb_pick_up_in_store);
        assertEquals("€ 0.00 shipping | €78.00", text(submit, R.id.tv_shipping) + " | " + text(submit, R.id.count_price_tv));
        click(submit, R.id.cb_pick_up_in_store);
        click(submit, R.id.ll_addr_info); // another address: the French one
        waitUntil(() -> shadowOf(submit).peekNextStartedActivity() != null);
        AddressListActivity list = next(submit, AddressListActivity.class);
        waitUntil(() -> all(list, R.id.ll_item_address).size() == 2);
        tap(list, R.id.ll_item_address, 1);
        // Hands the list's result back to the form as if the list had closed. A pause and resume
        // then lets the form take the new address.
        shadowOf(submit).receiveResult(shadowOf(submit).getNextStartedActivityForResult().intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        submitScreen.pause().resume();
        waitUntil(() -> "Anna Rossi".equals(shown(submit, R.id.tv_addr_name)));
        // For this address no shipping is charged at 78.00, and the label changes.
        assertEquals("€ 0.00 shipping | Shipping costs | €78.00", text(submit, R.id.tv_shipping) + " | " + text(submit, R.id.tv_shipping_order) + " | " + text(submit, R.id.count_price_tv));
    }

    @Test
    public void submitNeedsAnAddressAndProducts() throws Exception {
        // Opened without an intent, the form still loads the default address.
        OrderSubmitActivity empty = Robolectric.buildActivity(OrderSubmitActivity.class).setup().get(); // empty cart
        waitUntil(() -> empty.findViewById(R.id.ll_addr_info).isShown());
        // Submitting with nothing to order only toasts.
        click(empty, R.id.order_submit_btn);
        assertEquals("Please select a product", latestToast());
        // A second buyer, whose one address, id 3, is deleted below.
        logIn("GL2025", "13");
        AddressEditActivity own = Robolectric.buildActivity(AddressEditActivity.class, new Intent().putExtra("id", "3")).setup().get();
        waitUntil(() -> text(own, R.id.contact_et).length() > 0);
        click(own, R.id.delete_layout); // its only address goes
        // Answers the delete confirmation.
        confirmDialog();
        waitUntil(own::isFinishing);
        addToCart("111", "3/5", 1);
        OrderSubmitActivity submit = checkout();
        // Finding no address, the form opens the address editor itself.
        waitUntil(() -> shadowOf(submit).peekNextStartedActivity() != null);
        next(submit, AddressEditActivity.class); // no address: the editor opens
        toastGone();
        // Submitting without an address only toasts.
        click(submit, R.id.order_submit_btn);
        assertEquals("Choose shipping address", latestToast());
    }

    @Test
    public void changedShippingIsTakenAndShortStockAsksBeforeTakingWhatIsLeft() throws Exception {
        // Sets shop 13 before the first addToCart, so the nine pieces below are saved for the shop
        // that both later log-ins use.
        AppPrefs.setShopSysId("13");
        addToCart("111", "3/5", 9); // all 9 in stock
        logIn("GL2025", "13");      // another buyer takes one first; its shipping rule differs from the app's stored one
        addToCart("111", "3/5", 1);
        OrderSubmitActivity other = checkout();
        // The form first applies the app's stored rule: 10.00 on a total under the threshold.
        assertEquals("€ 10.00 shipping", text(other, R.id.tv_shipping));
        send(other);
        // The server's differing rule came back as the first dialog answered in this test, and the
        // form then charges 15.00.
        assertTrue(dialogs.get(0).startsWith("Shipping conditions have changed: orders under 500 pay 15"));
        assertEquals("€ 15.00 shipping", text(other, R.id.tv_shipping));
        logIn("GL2024", "13");
        OrderInfoActivity info = send(checkout());
        // The other buyer's order left 8 of the 9. The server asks before taking what is left, and
        // the order goes through with 8.
        assertTrue(dialogs.get(1).startsWith("Not enough stock (CO-3002 Green/40: 8 left, 9 ordered)"));
        assertEquals("Total quantity:8", text(info, R.id.count_num_tv));
    }
}
