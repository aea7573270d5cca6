/*
 * Shared navigation for the catalogue tests. They go from home to the product tab, from a class
 * grid cell to its product list, and from a list row to its loaded detail, plus a lookup of app
 * messages. Each step waits for its server reply before returning, so tests act only on loaded
 * screens.
 */
package com.torritor.glorder.product;

import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.torritor.glorder.AppTestBase;
import com.torritor.glorder.R;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.activity.product.ProductInfoActivity2;
import com.torritor.glorder.activity.product.ProductListActivity;
import com.torritor.glorder.util.LanguageUtils;

/** The catalogue tests start as a user does: code GL2024, brand 11 (Aurora), then the product tab. */
public abstract class CatalogueTestBase extends AppTestBase {

    /** A product list opened from the class grid at the given position (3 = Tops: AU-1001, AU-1002). */
    protected ProductListActivity list(int position) throws Exception {
        // Opens home, switches to the product tab, then opens the list.
        return list(productTab(), position);
    }

    /** A product list opened from the class grid of {@code home}'s product tab. */
    protected static ProductListActivity list(HomeActivity home, int position) throws Exception {
        GridView grid = home.findViewById(R.id.class1_gridview);
        // The position is passed as the row id as well.
        grid.performItemClick(grid.getChildAt(position), position, position);
        ProductListActivity list = next(home, ProductListActivity.class);
        waitForReplies("/App/productList", 2); // page 1 is asked twice (BaseFragment runs initData again in onResume); a user acts once both are in
        return list;
    }

    /** The detail screen of the list's row, loaded. */
    protected ProductInfoActivity2 detail(ProductListActivity list, int row) throws Exception {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Lays out the rows so the RecyclerView has child views; without it getChildAt returns
        // null.
        layout(rows);
        rows.getChildAt(row).findViewById(R.id.product_layout).performClick();
        ProductInfoActivity2 detail = next(list, ProductInfoActivity2.class);
        waitUntil(() -> text(detail, R.id.tv_product_info_no).length() > 0);
        return detail;
    }

    /** A message as the app words it (synced language first, else the resource). */
    protected static String lang(String key, int res) {
        return LanguageUtils.getLangValueOrRes(key, res);
    }

    /** HomeActivity on the product tab, its class grid loaded. */
    protected HomeActivity productTab() throws Exception {
        return productTab(openHome());
    }

    protected static HomeActivity productTab(HomeActivity home) throws Exception {
        click(home, R.id.product_tv);
        // More than one cell means the class grid's reply has been shown.
        waitUntil(() -> ((GridView) home.findViewById(R.id.class1_gridview)).getCount() > 1);
        return home;
    }
}
