package com.torritor.glorder.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.product.ProductInfoActivity;
import com.torritor.glorder.activity.product.ProductListActivity;

import org.junit.Test;

/** D3 scanning a barcode on the product list (on home: HomeFragmentTest), D7 the older detail screen that the scan opens. */
public class ScanTest extends CatalogueTestBase {

    @Test
    public void listScanOpensTheOlderDetail() throws Exception {
        ProductListActivity list = list(0);
        scan(list, R.id.scan_btn, "8001000001017");
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        ProductInfoActivity detail = next(list, ProductInfoActivity.class);
        assertEquals("Women AU-1001", text(detail, R.id.product_name_title));
        assertEquals("€15.92", text(detail, R.id.product_price_tv));
        assertEquals("€19.90", text(detail, R.id.real_price_tv));
        click(detail, R.id.end_order_btn);
        assertEquals(lang("pls_add_product_first", R.string.pls_add_product_first), latestToast());
        click(detail, R.id.add_order_btn);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_product_info_pop).getVisibility());
    }
}
