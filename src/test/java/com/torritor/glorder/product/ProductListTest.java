/*
 * Checks the catalogue browsing screens against the fake server's products. It covers the class
 * grid on the product tab, the product list's three sorts, the refine drawer's class filter and
 * reset, and the list or pictures layout switch. It also checks paging, where a 21-product brand
 * loads 20, then 1, then reports no more. The private sort and refine helpers tap a control and
 * poll until the product names on recycler_view change. They return the new order, so each
 * expected list can be read straight off the assertion.
 */
package com.torritor.glorder.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.torritor.glorder.R;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.activity.product.ProductInfoActivity2;
import com.torritor.glorder.activity.product.ProductListActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Classes grid on the product tab, the product list with its sorts, refine drawer and paging. */
public class ProductListTest extends CatalogueTestBase {

    @Test
    public void classTapListsItsProducts() throws Exception {
        GridView grid = productTab().findViewById(R.id.class1_gridview);
        assertEquals(12, grid.getCount()); // "all" + the 11 classes the brand's listed products use
        assertEquals(lang("all_categories", R.string.all_categories), ((TextView) grid.getAdapter().getView(0, null, grid)).getText().toString());
        assertEquals("Tops", ((TextView) grid.getAdapter().getView(3, null, grid)).getText().toString());
        // Called for its side effect of laying the grid out, so its children exist for the scroll
        // check below.
        rowsInWindow(grid);
        for (int i = 0; i < grid.getChildCount(); i++) assertEquals("a cell scrolled off its text draws blank", 0, grid.getChildAt(i).getScrollX());
        ProductListActivity list = list(3);
        assertTrue(rowsInWindow(list.findViewById(R.id.recycler_view_pic)) > 0); // pictures first
        assertEquals(Arrays.asList("AU-1001", "AU-1002"), rows(list.findViewById(R.id.recycler_view), R.id.product_name_tv));
    }

    @Test
    public void sortsAndRefine() throws Exception {
        ProductListActivity list = list(0);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The unsorted order as the server sends it, before any sort is chosen.
        assertEquals(Arrays.asList("AU-1003", "AU-1005", "AU-1001", "AU-1002", "AU-1004"), rows(rows, R.id.product_name_tv));
        assertEquals(Arrays.asList("AU-1001", "AU-1005", "AU-1004", "AU-1002", "AU-1003"), sort(list, R.id.integrated_sort_layout));
        // High to low is exactly the reverse of low to high on the next line (1003 … 1001 against
        // 1001 … 1003), which pins the price order of all five products.
        assertEquals(Arrays.asList("AU-1003", "AU-1002", "AU-1005", "AU-1004", "AU-1001"), sort(list, R.id.price_high2low_layout));
        assertEquals(Arrays.asList("AU-1001", "AU-1004", "AU-1005", "AU-1002", "AU-1003"), sort(list, R.id.price_low2high_layout));

        click(list, R.id.filter_layout);
        GridView classes = list.findViewById(R.id.class1_gridview);
        // The drawer's class grid has 11 cells, one fewer than the product tab's 12, because it
        // has no "all" cell.
        waitUntil(() -> classes.getCount() == 11);
        // Picks the class at position 1 with no view; the list does not change until OK is tapped.
        classes.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("AU-1004", "AU-1005"), refine(list, R.id.OK_tv));
        click(list, R.id.filter_layout);
        waitUntil(() -> ((GridView) list.findViewById(R.id.class1_gridview)).getCount() == 11);
        // Reset clears the chosen class, so OK brings back all 5 products.
        click(list, R.id.restart_tv);
        assertEquals(5, refine(list, R.id.OK_tv).size());
        // The layout mode is kept in AppPrefs, so the test reads it first and expects the opposite
        // after the toggle.
        boolean grid = AppPrefs.isImageType();
        click(list, R.id.iv_list_type);
        assertEquals(!grid, AppPrefs.isImageType());
        // After the toggle the other recycler view is in use: if pictures were shown before, the
        // plain list is now filled, and otherwise the pictures are.
        assertEquals(5, ((RecyclerView) list.findViewById(grid ? R.id.recycler_view : R.id.recycler_view_pic)).getAdapter().getItemCount());
        assertTrue(rowsInWindow(list.findViewById(grid ? R.id.recycler_view : R.id.recycler_view_pic)) > 0);
    }

    @Test
    public void pagingAppendsThe21stProductThenSaysNoMore() throws Exception {
        ProductListActivity list = list(productTab(openHome("482916", 0, 1)), 0);
        RecyclerView rows = list.findViewById(R.id.recycler_view_pic); // Ember: 21 products, as pictures
        // The first page holds 20 of the 21 products.
        assertEquals(20, rows.getAdapter().getItemCount());
        layout(rows);
        // Scrolling to the last row of the first page triggers the next page, which appends the
        // single 21st product.
        rows.scrollToPosition(19);
        layout(rows);
        waitUntil(() -> rows.getAdapter().getItemCount() == 21);
        // Clears earlier toasts so the no_data check below can only pass on a toast raised by the
        // next scroll.
        toastGone();
        // Reaching the end again asks for a page that has nothing, which the list reports with the
        // no_data toast and no new rows.
        rows.scrollToPosition(20);
        layout(rows);
        assertEquals(lang("no_data", R.string.no_data), latestToast());
        rows.getChildAt(0).findViewById(R.id.product_view_ll).performClick(); // Ember's products have their details too
        ProductInfoActivity2 detail = next(list, ProductInfoActivity2.class);
        waitUntil(() -> text(detail, R.id.tv_product_info_no).startsWith("EM-"));
    }

    /**
     * Opens the sort panel, then lets refine tap the chosen option and wait for the new order.
     */
    private List<String> sort(ProductListActivity list, int id) throws Exception {
        click(list, R.id.sort_list_layout);
        return refine(list, id);
    }

    /**
     * The option tapped must change the visible names, or the wait never ends. The earlier names
     * are snapshotted as null when the list is empty, so any non-empty result counts as a change.
     * For example, after reset, OK goes from the 2 refined rows to 5.
     */
    private List<String> refine(ProductListActivity list, int id) throws Exception {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        Object before = rows.getAdapter().getItemCount() > 0 ? rows(rows, R.id.product_name_tv) : null;
        click(list, id);
        waitUntil(() -> !rows(rows, R.id.product_name_tv).equals(before) && !rows(rows, R.id.product_name_tv).isEmpty());
        return rows(rows, R.id.product_name_tv);
    }
}
