/*
 * Covers the info tab's message list. Pinned messages come first with a top marker. A picture tap
 * opens the viewer, or InfoProductActivity for a product message, whose pager names the product
 * shown. Its pop-up panel adds the product to the cart, and swiping past the last product opens
 * HomeActivity on the message's tag. Paging is checked on a 20-message brand, where the next page
 * adds one row and then a "No more data" toast.
 */
package com.torritor.glorder.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.activity.product.InfoProductActivity;
import com.torritor.glorder.entity.product.ProductRS;
import com.torritor.glorder.fragment.HomeFragment;
import com.torritor.glorder.fragment.InfoFragment;

import org.junit.Test;
import org.litepal.LitePal;

import java.time.Duration;
import java.util.Arrays;
import java.util.stream.Collectors;

/** The info tab's pushed messages, their pictures and products. */
public class InfoTest extends HomeTestBase {

    /**
     * count is the expected number of rows on page 1. The list is returned only after both the row
     * count and the reply count match, so callers index laid-out rows.
     */
    private static RecyclerView infoList(HomeActivity home, final int count) throws Exception {
        tap(home.findViewById(R.id.tv_home_info));
        final RecyclerView list = find(tab(home, InfoFragment.class), R.id.rv_home_info);
        waitUntil(() -> list.getAdapter().getItemCount() == count);
        waitForReplies("/App/pushMessageList", 2); // page 1 is asked twice (BaseFragment runs initData again in onResume); a user scrolls once both are in
        layout(list);
        return list;
    }

    /** Taps the first picture of the message in {@code row}. */
    private static void tapPicture(RecyclerView list, int row) {
        // row is a child index of the laid-out list, so it counts on-screen rows. The nested
        // picture recycler needs its own layout pass before its first child exists.
        RecyclerView pics = list.getChildAt(row).findViewById(R.id.rv_home_info_item_pic);
        layout(pics);
        tap(pics.getChildAt(0).findViewById(R.id.sdv_home_info_item_pic));
    }

    @Test
    public void messagesPinnedFirstAndTheirPicturesOpenTheViewer() throws Exception {
        HomeActivity home = openHome();
        RecyclerView list = infoList(home, 3);
        assertTrue(rowsInWindow(list) > 0);
        assertEquals(Arrays.asList("Spring-Summer 2024 lookbook", "Promotions of the week", "New arrivals"), rows(list, R.id.tv_home_info_item_name));
        // Row 0 is the pinned message and shows the top marker; row 1 does not.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_home_info_item_top).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.iv_home_info_item_top).getVisibility());
        tapPicture(list, 0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.viewpager_layout).getVisibility());
        assertEquals(3, ((ViewPager) home.findViewById(R.id.pics_viewpager)).getAdapter().getCount());
        assertEquals(Color.WHITE, ((TextView) home.findViewById(R.id.iv_back)).getCurrentTextColor()); // readable on the viewer's black
        assertTrue(home.findViewById(R.id.dot2).isShown()); // the current picture's dot
    }

    @Test
    public void productMessageSwipesAndOrdersItsProductsThenOpensHomeOnItsTag() throws Exception {
        HomeActivity home = openHome();
        // Row 1 is a product message, so a picture tap starts InfoProductActivity rather than
        // opening the viewer.
        tapPicture(infoList(home, 3), 1);
        final InfoProductActivity products = next(home, InfoProductActivity.class);
        waitUntil(() -> "AU-1001".equals(text(products, R.id.tv_info_product_btm_product_name)));
        // "/2" is the total part of the picture counter: the message carries two products.
        assertEquals("/2", text(products, R.id.tv_info_product_pic_total_num));
        assertFalse(products.findViewById(R.id.fragment_product_pop).isShown()); // the add-to-cart pop shows only with its panel
        ViewPager pager = products.findViewById(R.id.vp_info_product_pic);
        layout(products.getWindow().getDecorView());
        // Jumping to page 1 without animation updates the bottom name to AU-1002 at once.
        pager.setCurrentItem(1, false);
        assertEquals("AU-1002", text(products, R.id.tv_info_product_btm_product_name));
        click(products, R.id.ll_info_product_btm_add_shop_cart);
        final View pop = products.findViewById(R.id.fragment_product_pop);
        waitUntil(pop::isShown);
        // Taps the first add button in the pop and then confirms. The LitePal ProductRS table then
        // holds exactly AU-1002, the product on screen.
        all(pop, R.id.iv_product_info_pop_color_select_add).get(0).performClick();
        click(products, R.id.tv_product_info_pop_confirm);
        assertEquals("Added to cart", latestToast());
        assertEquals("[AU-1002]", LitePal.findAll(ProductRS.class).stream().map(ProductRS::getProduct_no).collect(Collectors.toList()).toString());
        layout(products.getWindow().getDecorView());

        // On the last page, a fake drag of half the width to the left triggers the hand-off, and
        // the 600 ms idle lets it start the activity. peek leaves the intent queued so next can
        // still build it.
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() * 0.5f);
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent again = shadowOf(products).peekNextStartedActivity();
        assertEquals("0", again.getStringExtra("page"));
        assertEquals("promotion", again.getStringExtra("type"));
        final HomeActivity filtered = next(products, HomeActivity.class);
        // The wait for HomeFragment comes before find, since find needs the fragment's view.
        waitUntil(() -> filtered.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeFragment));
        final RecyclerView grid = find(tab(filtered, HomeFragment.class), R.id.rv_home_pic);
        waitUntil(() -> rows(grid, R.id.product_no_tv).equals(Arrays.asList("AU-1001", "AU-1002")));
    }

    @Test
    public void pagingStopsAtTheLastPageWithNoMoreData() throws Exception {
        final RecyclerView list = infoList(openHome("482916", 0, 1), 20);
        // Scrolling to the last of the 20 rows triggers the next page. The list grows to 21 and
        // the toast says there is no more.
        list.scrollToPosition(19);
        layout(list);
        waitUntil(() -> list.getAdapter().getItemCount() == 21);
        assertEquals("No more data", latestToast());
    }
}
