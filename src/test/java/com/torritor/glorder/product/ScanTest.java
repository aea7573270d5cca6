package com.torritor.glorder.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.activity.product.ProductInfoActivity;
import com.torritor.glorder.activity.product.ProductListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import zxing.activity.CaptureActivity;

/** D3 scanning a barcode (product list, home), D7 the older detail screen that the scan opens. */
public class ScanTest extends CatalogueTestBase {

    /** Taps the scan button, types the code into the scanner and hands its result back. */
    private void scan(Activity host, int button, String code) throws Exception {
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(host, button);
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), asked.intent.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, asked.intent).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(code);
        form.getChildAt(1).performClick();
        shadowOf(host).clearNextStartedActivities();
        toastsDone();
        shadowOf(host).receiveResult(asked.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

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

    @Test
    public void homeScanOfAnUnknownCode() throws Exception {
        HomeActivity home = home();
        scan(home, R.id.ll_home_scan, "123");
        waitUntil(() -> latestToast() != null); // NetManager words a failure's info as HTML: spaces come as no-break spaces
        assertEquals("No product with barcode 123", latestToast().replace('\u00a0', ' '));
    }
}
