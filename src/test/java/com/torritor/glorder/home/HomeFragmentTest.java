/*
 * Drives the home tab of the default brand. Each type tab refills the product grid, and a
 * collection change made through LoginFlow is picked up by pull-to-refresh. The list button swaps
 * the grid for a list, the banner opens search for its products and advances on a timer, and the
 * scan button rejects unknown barcodes and opens known ones. The waits poll the rows because
 * replies from the local server arrive asynchronously.
 */
package com.torritor.glorder.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.activity.product.SearchActivity;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.fragment.HomeFragment;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.view.RefreshLayout;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

/** The home tab of brand 11, its banner and its scan button. */
public class HomeFragmentTest extends HomeTestBase {

    @Test
    public void brandHomeListsTabsRefreshesAndTogglesLayout() throws Exception {
        HomeFragment home = tab(openHome(), HomeFragment.class);
        final RecyclerView list = find(home, R.id.rv_home_pic);
        // The waits compare exact lists, so they check each tab's order as well as its filter: the
        // default tab shows AU-1001, AU-1005, AU-1004.
        waitUntil(() -> rows(list, R.id.product_no_tv).equals(Arrays.asList("AU-1001", "AU-1005", "AU-1004")));
        assertEquals("Aurora", ((TextView) find(home, R.id.tv_home_title)).getText().toString());
        RefreshLayout refresh = find(home, R.id.rfl_home_pic);

        tap(find(home, R.id.ll_home_new_type));
        waitUntil(() -> rows(list, R.id.product_no_tv).equals(Arrays.asList("AU-1003", "AU-1001")));
        tap(find(home, R.id.ll_home_promotion_type));
        waitUntil(() -> rows(list, R.id.product_no_tv).equals(Arrays.asList("AU-1001", "AU-1002")));
        tap(find(home, R.id.ll_home_collection_type));
        waitUntil(() -> rows(list, R.id.product_no_tv).equals(Arrays.asList("AU-1001", "AU-1004")));
        tap(find(home, R.id.ll_home_ordered_type));
        // The ordered tab is checked only by its size of 4 rows.
        waitUntil(() -> rows(list, R.id.product_no_tv).size() == 4);

        // Back on the collection tab (2 rows), product "104" is changed through LoginFlow
        // directly, with the callback named removed. The wait after autoRefresh checks that a
        // refresh shows only AU-1001 and that the refresh indicator has stopped.
        tap(find(home, R.id.ll_home_collection_type));
        waitUntil(() -> rows(list, R.id.product_no_tv).size() == 2);
        Result removed = new Result();
        LoginFlow.updateProductCollection(home.getActivity(), "104", true, removed);
        waitUntil(() -> removed.ok);
        refresh.autoRefresh();
        waitUntil(() -> rows(list, R.id.product_no_tv).equals(Arrays.asList("AU-1001")) && !refresh.isRefreshing());

        // The list button stores the choice (isImageType becomes false) and hides the picture
        // grid's refresh layout in favour of rfl_home. The rrp_tv width check confirms the row was
        // laid out with room for its text.
        tap(find(home, R.id.ibtn_home_list));
        assertFalse(AppPrefs.isImageType());
        assertEquals(View.GONE, refresh.getVisibility());
        assertEquals(View.VISIBLE, find(home, R.id.rfl_home).getVisibility());
        assertEquals(Arrays.asList("AU-1001"), rows((RecyclerView) find(home, R.id.rv_home), R.id.product_name_tv));
        assertTrue(((RecyclerView) find(home, R.id.rv_home)).getChildAt(0).findViewById(R.id.rrp_tv).getWidth() > 0); // the text column spans the row
    }

    @Test
    public void bannerTapOpensSearchWithItsProducts() throws Exception {
        HomeActivity activity = openHome();
        HomeFragment home = tab(activity, HomeFragment.class);
        tap(find(home, R.id.ll_home_recommend_type));
        final RecyclerView banner = find(home, R.id.apic_home_pics);
        // More than one banner item is needed so the auto-advance check below has a next picture
        // to reach. layout then gives the recycler children to tap.
        waitUntil(() -> banner.getAdapter().getItemCount() > 1);
        layout(banner);
        tap(banner.getChildAt(0).findViewById(R.id.iv_item_home_pic));
        SearchActivity search = next(activity, SearchActivity.class);
        // The productIds extra is a comma-joined id list, here "101,102,103", and search then
        // lists exactly those three products.
        assertEquals("101,102,103", search.getIntent().getStringExtra("productIds"));
        final RecyclerView products = search.findViewById(R.id.recycler_view);
        waitUntil(() -> rows(products, R.id.product_name_tv).equals(Arrays.asList("AU-1001", "AU-1002", "AU-1003")));
        rowsInWindow(banner);
        assertEquals(banner.getWidth(), banner.getChildAt(0).getWidth()); // one picture across the screen ...
        LinearLayoutManager pictures = (LinearLayoutManager) banner.getLayoutManager();
        int first = pictures.findFirstVisibleItemPosition();
        // Idling 3.5 s covers one 3 s advance interval, so the first visible position must have
        // moved on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertTrue(pictures.findFirstVisibleItemPosition() > first); // ... and every 3 s the next by itself
    }

    @Test
    public void scannedBarcodeOpensItsProductAndAnUnknownOneIsNamed() throws Exception {
        final HomeActivity activity = openHome();
        scan(activity, R.id.ll_home_scan, "123");
        waitForToast("No product with barcode 123"); // NetManager words a failure's info as HTML: spaces come as no-break spaces
        scan(activity, R.id.ll_home_scan, "8001000001017");
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // A known barcode starts ProductInfoActivity with the product passed as a string extra,
        // which is checked only for containing its number.
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(".activity.product.ProductInfoActivity", product.getComponent().getShortClassName());
        assertTrue(product.getStringExtra("product").contains("AU-1001"));
    }
}
