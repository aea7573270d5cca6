/*
 * Checks the order list, a single order's view, deleting a sent order and the order messages
 * screen against the server's orders. Most tests share two helpers: orderList opens the list on a
 * chosen tab, and page reaches a tab fragment's view for lookups with all. Each test builds its
 * own screens. The test about leaving early also swaps RxJava's global error handler, and puts it
 * back before asserting.
 */
package com.torritor.glorder.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.activity.order.OrderInfoActivity;
import com.torritor.glorder.activity.order.OrderListActivity;
import com.torritor.glorder.activity.order.OrderMsgActivity;
import com.torritor.glorder.activity.product.ProductInfoActivity2;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Order list, order view, deleting an order, order messages. */
public class OrdersListTest extends OrdersTestBase {

    private static View page(OrderListActivity list, int tab) {
        // Relies on getItem returning the fragment the pager already holds; a newly made fragment
        // would have no view yet.
        return ((FragmentPagerAdapter) ((ViewPager) list.findViewById(R.id.viewpager)).getAdapter()).getItem(tab).getView();
    }

    private static OrderListActivity orderList(int pageID) {
        // The pageID extra picks the tab the list opens on, as the first test checks with 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("pageID", pageID);
        return Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
    }

    @Test
    public void orderListHasFiveStateTabsToTheLastPageAndAnEmptyText() throws Exception {
        OrderListActivity list = orderList(2);
        TabLayout tabs = list.findViewById(R.id.tab_order_layout);
        assertEquals("ALL SENT APPROVED COMPLETED CANCELED", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " "
                + tabs.getTabAt(2).getText() + " " + tabs.getTabAt(3).getText() + " " + tabs.getTabAt(4).getText());
        // pageID 2 selects the third tab, APPROVED.
        assertEquals(2, ((ViewPager) list.findViewById(R.id.viewpager)).getCurrentItem());
        // Each page loads on its own: ALL holds three orders and APPROVED one.
        waitUntil(() -> all(page(list, 0), R.id.order_code_tv).size() == 3 && all(page(list, 2), R.id.order_code_tv).size() == 1);
        assertEquals("SO202403050001 Approved", ((android.widget.TextView) all(page(list, 0), R.id.order_code_tv).get(0)).getText() + " "
                + ((android.widget.TextView) all(page(list, 0), R.id.order_state_tv).get(0)).getText());
        // SENT has no orders, so its page shows the empty view instead of rows.
        waitUntil(() -> page(list, 1).findViewById(R.id.ll_no_order).isShown());
        assertEquals("You have not placed any orders yet", ((android.widget.TextView) page(list, 1).findViewById(R.id.tv_no_any_orders_tag)).getText().toString());
    }

    @Test
    public void orderViewShowsTheOrderCopiesItsNumberAndOpensItsProducts() throws Exception {
        OrderListActivity list = orderList(0);
        // Tab 3 is COMPLETED, which holds one order.
        waitUntil(() -> all(page(list, 3), R.id.order_layout).size() == 1);
        all(page(list, 3), R.id.order_layout).get(0).performClick(); // the completed order
        OrderInfoActivity info = next(list, OrderInfoActivity.class);
        waitUntil(() -> text(info, R.id.order_code_tv).length() > 0);
        assertEquals("SO202402100001 | Completed | 2024-02-10 10:20:00 | First order | Mario Rossi", text(info, R.id.order_code_tv) + " | "
                + text(info, R.id.order_status_tv) + " | " + text(info, R.id.order_date_tv) + " | " + shown(info, R.id.comments_tv) + " | " + shown(info, R.id.tv_addr_name));
        // A completed order offers no delete.
        assertFalse(info.findViewById(R.id.delete_tv).isShown());
        click(info, R.id.copy_tv);
        assertEquals("Order number copied", latestToast());
        // The copy button puts the bare order number on the system clipboard.
        assertEquals("SO202402100001", ((ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        tap(info, R.id.rl_shop_cart_product_info, 0);
        // The first product row opens the product detail with that product's id.
        assertEquals("104", next(info, ProductInfoActivity2.class).getIntent().getStringExtra("id"));

        // An order opened from a push carries only an order id and a status extra. Order 9000 is
        // expected to load as Canceled.
        Intent fromPush = new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class).putExtra("order_id", "9000").putExtra("status", "offline");
        ActivityController<OrderInfoActivity> pushedScreen = Robolectric.buildActivity(OrderInfoActivity.class, fromPush).setup();
        OrderInfoActivity pushed = pushedScreen.get();
        waitUntil(() -> "Canceled".equals(text(pushed, R.id.order_status_tv)));
        assertFalse(pushed.findViewById(R.id.delete_tv).isShown()); // a cancelled order can't be deleted
        pushedScreen.newIntent(new Intent(fromPush).putExtra("order_id", "9002")); // a second push, for another order, while the view is open
        // newIntent reloads the open view, which now shows order 9002's number.
        waitUntil(() -> "SO202403050001".equals(text(pushed, R.id.order_code_tv)));
        click(pushed, R.id.back_btn);
        // Back from a screen opened by a push leads to home, with isLoadData set.
        assertTrue(next(pushed, HomeActivity.class).getIntent().getBooleanExtra("isLoadData", false));
    }

    @Test
    public void theListSurvivesItsScreenBeingRecreatedOrLeftBeforeItsReplies() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("pageID", 2);
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add); // what a reply's handler throws: on a device, the app's crash
        synchronized (server) { // the server holds its replies until the screen has gone
            // The screen is created and destroyed while the server is held, so every reply arrives
            // after its fragments are gone.
            Robolectric.buildActivity(OrderListActivity.class, intent).setup().pause().stop().destroy();
        }
        // Five list requests are expected, as many as there are tabs.
        waitForReplies("/AppSaleOrder/index", 5);
        // Reset comes before the assert, so a failing assert does not leave the handler set for
        // later tests.
        RxJavaPlugins.reset();
        assertEquals("[]", crashes.toString());
        ActivityController<OrderListActivity> screen = Robolectric.buildActivity(OrderListActivity.class, intent).setup();
        screen.recreate(); // as after the process was stopped in the background, say
        FragmentManager pages = screen.get().getSupportFragmentManager();
        // After recreation the pages are the fragments the FragmentManager restored. They are
        // found by the tag FragmentPagerAdapter gives each page: android:switcher, the pager's id
        // and the position.
        waitUntil(() -> all(pages.findFragmentByTag("android:switcher:" + R.id.viewpager + ":2").getView(), R.id.order_code_tv).size() == 1);
        assertEquals(3, all(pages.findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView(), R.id.order_code_tv).size());
    }

    @Test
    public void aSentOrderCanBeDeleted() throws Exception {
        addToCart("104", "3/2", 1);
        // checkout and send are expected to place the cart as an order and return its view.
        OrderInfoActivity info = send(checkout());
        // Unlike the completed and cancelled orders above, a sent order shows delete.
        assertEquals("Sent", text(info, R.id.order_status_tv));
        toastGone();
        click(info, R.id.delete_tv);
        assertEquals("Are you sure you want to delete this order?", confirmDialog());
        waitUntil(info::isFinishing);
        // The order number comes from the server, so only its form is checked.
        assertTrue(latestToast().matches("Order SO\\d+ has been deleted"));
    }

    @Test
    public void openingAMessageMarksItReadAndMarkAllClearsTheRest() throws Exception {
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeScreen.get();
        // Home shows the user dot while order messages are unread.
        waitUntil(() -> home.findViewById(R.id.tv_home_user_dot).isShown());
        ActivityController<OrderMsgActivity> msgScreen = Robolectric.buildActivity(OrderMsgActivity.class).setup();
        OrderMsgActivity msg = msgScreen.get();
        // Three messages, two of them unread, with a dot in each unread row.
        waitUntil(() -> all(msg, R.id.tv_order_msg_item_order_num).size() == 3 && all(msg, R.id.tv_order_msg_item_dot).size() == 2);
        // Taps the row that holds the first dot, found as the dot's parent among the rows. This
        // needs the dot to sit directly in the row layout.
        tap(msg, R.id.ll_order_msg_item, all(msg, R.id.ll_order_msg_item).indexOf(all(msg, R.id.tv_order_msg_item_dot).get(0).getParent()));
        OrderInfoActivity info = next(msg, OrderInfoActivity.class);
        waitUntil(() -> text(info, R.id.order_code_tv).length() > 0);
        // Pause and resume make the list reload, now with the opened message read.
        msgScreen.pause().resume();
        waitUntil(() -> all(msg, R.id.tv_order_msg_item_dot).size() == 1); // the other message is still unread

        click(msg, R.id.ib_clear_unread_order);
        assertEquals("Mark all messages as read?", confirmDialog());
        // The server's answer shows first as a toast; then the list reloads with no dots.
        waitUntil(() -> "Saved successfully".equals(latestToast()));
        waitUntil(() -> all(msg, R.id.tv_order_msg_item_dot).isEmpty());
        // Home rereads the unread state on resume, so its dot goes once none remain.
        homeScreen.pause().resume();
        waitUntil(() -> !home.findViewById(R.id.tv_home_user_dot).isShown());
    }
}
