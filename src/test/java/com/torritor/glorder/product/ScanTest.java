/*
 * Follows one scanned product from the product list to a placed order. The scan opens the older
 * detail screen, where the product is collected, sizes are chosen in the pop and the order is
 * billed at once through the submit screen to the order view. Totals are checked at each step: the
 * pop's, the submit screen's with shipping, and the placed order's.
 */
package com.torritor.glorder.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.order.OrderInfoActivity;
import com.torritor.glorder.activity.order.OrderSubmitActivity;
import com.torritor.glorder.activity.product.ProductInfoActivity;
import com.torritor.glorder.activity.product.ProductListActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** Scanning a barcode on the product list (on home: HomeFragmentTest), the older detail screen that the scan opens, collecting it and its "billing now". */
public class ScanTest extends CatalogueTestBase {

    @Test
    public void billingNowOrdersTheSizesChosenInThePop() throws Exception {
        ProductListActivity list = list(0);
        scan(list, R.id.scan_btn, "8001000001055"); // AU-1005: Blue 40 and 42 at €45.00
        // The detail screen is started only after the scan's lookup answers, hence the wait.
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        ProductInfoActivity detail = next(list, ProductInfoActivity.class);
        click(detail, R.id.collection_layout);
        // Compared with the app's own text for collected, read through lang, rather than a fixed
        // string.
        waitUntil(() -> lang("collected", R.string.collected).equals(text(detail, R.id.collection_tv)));
        click(detail, R.id.add_order_btn);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_product_info_pop).getVisibility());
        detail.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)); // only back closes the pop
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_product_info_pop).getVisibility());
        click(detail, R.id.end_order_btn); // nothing chosen yet: the pop opens
        assertEquals(lang("pls_add_product_first", R.string.pls_add_product_first), latestToast());
        List<View> adds = all(detail.findViewById(R.id.pop_layout), R.id.add_control_tv);
        // Two of the first size and one of the second: 3 pieces at €45.00 make €135.00.
        tap(adds.get(0));
        tap(adds.get(0));
        tap(adds.get(1));
        assertEquals("3 €135.00", text(detail, R.id.pop_count_num_tv) + " " + text(detail, R.id.pop_count_price_tv));
        // Tapping above the pop closes it, so end_order_btn now opens the submit screen.
        click(detail, R.id.pop_top_transparent_layout);
        click(detail, R.id.end_order_btn);
        OrderSubmitActivity submit = next(detail, OrderSubmitActivity.class);
        waitUntil(() -> submit.findViewById(R.id.ll_addr_info).isShown());
        // A RecyclerView makes its rows only when laid out, so layout comes before the rows are
        // read.
        layout(submit.findViewById(R.id.product_recyclerview));
        List<View> sizes = all(submit.findViewById(R.id.product_recyclerview), R.id.tv_shop_cart_size_name);
        assertEquals("40 42 | 3 €145.00", ((TextView) sizes.get(0)).getText() + " " + ((TextView) sizes.get(1)).getText() + " | " + text(submit, R.id.count_num_tv) + " " + text(submit, R.id.count_price_tv)); // €10 shipping under €300
        click(submit, R.id.order_submit_btn);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the shipping notice holds the order 3 s
        waitUntil(() -> shadowOf(submit).peekNextStartedActivity() != null);
        OrderInfoActivity info = next(submit, OrderInfoActivity.class);
        waitUntil(() -> text(info, R.id.count_price_tv).contains("€"));
        // The placed order shows €135.00 for the goods, without the €10 the submit screen added.
        assertEquals("Total quantity:3 Total:€135.00", text(info, R.id.count_num_tv) + " " + text(info, R.id.count_price_tv));
    }
}
