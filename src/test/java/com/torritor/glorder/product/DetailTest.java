/*
 * Checks the product detail screen: promotion labels and prices, hidden prices, and the refusal to
 * order without authority. It also exercises the add-to-cart pop-up's size, colour and box
 * counters, with their bounds at zero and at stock, and the cart row it saves. Totals are read
 * from the pop-up, then recomputed from the stored row with ProductSelectionUtils.
 */
package com.torritor.glorder.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.product.ProductInfoActivity2;
import com.torritor.glorder.activity.product.ProductListActivity;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.entity.SaleStorage;
import com.torritor.glorder.entity.product.ProductFit;
import com.torritor.glorder.entity.product.ProductRS;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.image.ProductSelectionUtils;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/** The product detail, choosing sizes and prepacks into the cart. */
public class DetailTest extends CatalogueTestBase {

    @Test
    public void detailShowsPromotionPrices() throws Exception {
        ProductListActivity list = list(3);
        ProductInfoActivity2 detail = detail(list, 0);
        assertEquals("AU-1001", text(detail, R.id.tv_product_info_no));
        assertEquals("-20%", text(detail, R.id.tv_product_info_promotion)); // rule 3: 8 tenths of the price
        // 19.90 x 0.8 = 15.92.
        assertEquals("€15.92", text(detail, R.id.tv_product_info_wsp_price));
        assertEquals("€19.90", text(detail, R.id.tv_product_info_wsp_cost_price));
        detail = detail(list, 1);
        // The second row has a new price: the price-cut word in capitals, with 49.00 against
        // 59.00.
        assertEquals(lang("price_cutting", R.string.price_cutting).toUpperCase(), text(detail, R.id.tv_product_info_promotion)); // rule 2: a new price
        assertEquals("€49.00", text(detail, R.id.tv_product_info_wsp_price));
        assertEquals("€59.00", text(detail, R.id.tv_product_info_wsp_cost_price));
    }

    @Test
    public void hiddenPricesAndNoOrderAuthority() throws Exception {
        // Logs in through the product tab first, then opens product 109's detail straight from its
        // id.
        productTab();
        AppPrefs.setShowPrice(false); // what the price switch on the user tab stores
        ProductInfoActivity2 detail = Robolectric.buildActivity(ProductInfoActivity2.class, new Intent().putExtra("id", "109")).setup().get();
        waitUntil(() -> text(detail, R.id.tv_product_info_no).length() > 0);
        // INVISIBLE keeps the price block's space.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.ll_product_info_wsp_price).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_product_info_promotion).getVisibility()); // 109 has no promotion
        click(detail, R.id.btn_product_info_add_order);
        assertEquals(lang("selected_product_is_not_enabled", R.string.selected_product_is_not_enabled), latestToast());
        // The order pop-up never opens.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_product_info_pop).getVisibility());
    }

    @Test
    public void sizesAndPrepackGoToTheCartWithinZeroAndStock() throws Exception {
        ProductInfoActivity2 detail = detail(list(3), 0); // AU-1001, new
        click(detail, R.id.btn_product_info_add_order);
        View pop = detail.findViewById(R.id.ll_product_info_pop);
        detail.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)); // only back closes the pop
        assertEquals(View.VISIBLE, pop.getVisibility());
        assertEquals(View.VISIBLE, pop.findViewById(R.id.tv_product_info_pop_label).getVisibility());
        // Minus on a size already at 0 leaves it at 0.
        all(pop, R.id.iv_product_info_pop_size_select_sub).get(0).performClick();
        assertEquals("0", ((TextView) all(pop, R.id.tv_product_info_pop_size_select_num).get(0)).getText().toString());
        // The colour's plus adds one to each of its four sizes: 4 x 15.92 = 63.68.
        all(pop, R.id.iv_product_info_pop_color_select_add).get(0).performClick();
        assertEquals("4", text(detail, R.id.tv_product_info_pop_total_num));
        assertEquals("€63.68", text(detail, R.id.tv_product_info_pop_total_money));
        List<View> adds = all(pop, R.id.iv_product_info_pop_size_select_add); // S M L XL, then the box
        assertEquals(5, adds.size());
        // One box brings 6 pieces more: 4 + 6 = 10.
        adds.get(4).performClick();
        assertEquals("10", text(detail, R.id.tv_product_info_pop_total_num));
        all(pop, R.id.iv_product_info_pop_size_select_add).get(3).performClick(); // XL: 1 + 1 in the box = its stock 2
        assertEquals("Exceeds the maximum purchase quantity", latestToast());
        // The refused add changes nothing.
        assertEquals("10", text(detail, R.id.tv_product_info_pop_total_num));
        toastGone();
        // Confirming toasts and closes the detail.
        click(detail, R.id.tv_product_info_pop_confirm);
        assertEquals(lang("sfy_add_shopping_cart", R.string.sfy_add_shopping_cart), latestToast());
        assertTrue(detail.isFinishing());
        // The cart row is stored locally for brand 11 and the logged-in user.
        List<ProductRS> rows = LitePal.where("system_id = ? AND user_id = ?", "11", AppPrefs.getUserId()).find(ProductRS.class);
        assertEquals(1, rows.size());
        ProductRS row = rows.get(0);
        assertEquals("15.92", row.getRealPrice());
        // Recomputed from the stored size and box JSON at the row's price: 10 pieces, and 10 x
        // 15.92 = 159.20.
        assertEquals(Arrays.asList("10", "159.20"), ProductSelectionUtils.calcTotals(ProductSelectionUtils.groupByColor(JsonParser.parserJsonList(row.getCsJson(), SaleStorage.class)),
                JsonParser.parserJsonList(row.getBoxJson(), ProductFit.class), row.getRealPrice()).subList(0, 2));
    }
}
