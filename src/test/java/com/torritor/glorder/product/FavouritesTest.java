/*
 * Drives the favourite toggle through Robolectric from both sides. A product favoured on the class
 * list must read as collected on its detail screen, and unfavouring it there must turn the list's
 * heart off again. A second test opens the favourites screen from the home info tab, checks the
 * two favoured products and removes one. Each heart is read by the resource id its drawable came
 * from, and each change is awaited with waitUntil rather than asserted at once.
 */
package com.torritor.glorder.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.CollectionListActivity;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.activity.product.ProductInfoActivity2;
import com.torritor.glorder.activity.product.ProductListActivity;

import org.junit.Test;

import java.util.Arrays;

/** Favouring a product from the list and the detail, the favourites list. */
public class FavouritesTest extends CatalogueTestBase {

    /**
     * Lays the list out first so the row child exists and is bound, then asks the Robolectric
     * shadow which resource the heart's drawable was created from: collection_nor_2 means not
     * favoured, collection_hl_2 means favoured.
     */
    private static int heart(RecyclerView rows, int row) {
        layout(rows);
        return shadowOf(((ImageView) rows.getChildAt(row).findViewById(R.id.collect_iv)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favourFromListUnfavourFromDetail() throws Exception {
        ProductListActivity list = list(3);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(R.mipmap.collection_nor_2, heart(rows, 1));
        rows.getChildAt(1).findViewById(R.id.collect_iv).performClick();
        // Polled, not asserted, because the heart only changes once the toggle has gone through.
        waitUntil(() -> heart(rows, 1) == R.mipmap.collection_hl_2);
        ProductInfoActivity2 detail = detail(list, 1);
        assertEquals(lang("collected", R.string.collected), text(detail, R.id.tv_product_info_collection));
        click(detail, R.id.ll_product_info_collection);
        waitUntil(() -> text(detail, R.id.tv_product_info_collection).equals(lang("collect", R.string.collect)));
        // The list still on the stack must reflect the change made on the detail screen, not keep
        // its old heart.
        assertEquals(R.mipmap.collection_nor_2, heart(rows, 1));
    }

    @Test
    public void favouritesListAndRemoval() throws Exception {
        HomeActivity home = openHome();
        // The favourites entry sits on the info tab, so that tab is opened before the entry is
        // tapped.
        click(home, R.id.info_tv);
        click(home, R.id.user_collection_layout);
        CollectionListActivity favourites = next(home, CollectionListActivity.class);
        RecyclerView rows = favourites.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        assertTrue(rowsInWindow(favourites.findViewById(R.id.recycler_view_pic)) > 0); // pictures first
        assertEquals(Arrays.asList("AU-1001", "AU-1004"), rows(rows, R.id.product_name_tv));
        rows.getChildAt(0).findViewById(R.id.collect_iv).performClick();
        // Removing from the favourites list drops the row itself, so the count goes from 2 to 1
        // and only AU-1004 is left.
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("AU-1004"), rows(rows, R.id.product_name_tv));
    }
}
