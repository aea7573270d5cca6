package com.torritor.glorder.product;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.torritor.glorder.AppTestBase;
import com.torritor.glorder.R;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.activity.product.ProductInfoActivity2;
import com.torritor.glorder.activity.product.ProductListActivity;
import com.torritor.glorder.util.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

/** The catalogue tests start as a user does: code GL2024, brand 11 (Aurora), then the product tab. */
public abstract class CatalogueTestBase extends AppTestBase {

    /** A product list opened from the class grid at the given position (3 = Tops: AU-1001, AU-1002). */
    protected ProductListActivity list(int position) throws Exception {
        return list(productTab(), position);
    }

    /** A product list opened from the class grid of {@code home}'s product tab. */
    protected static ProductListActivity list(HomeActivity home, int position) throws Exception {
        GridView grid = home.findViewById(R.id.class1_gridview);
        grid.performItemClick(grid.getChildAt(position), position, position);
        ProductListActivity list = next(home, ProductListActivity.class);
        waitForReplies("/App/productList", 2); // page 1 is asked twice (BaseFragment runs initData again in onResume); a user acts once both are in
        return list;
    }

    /** The detail screen of the list's row, loaded. */
    protected ProductInfoActivity2 detail(ProductListActivity list, int row) throws Exception {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        shown(rows);
        rows.getChildAt(row).findViewById(R.id.product_layout).performClick();
        ProductInfoActivity2 detail = next(list, ProductInfoActivity2.class);
        waitUntil(() -> text(detail, R.id.tv_product_info_no).length() > 0);
        return detail;
    }

    /** The product numbers the list shows, top to bottom. */
    protected static List<String> shown(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView no = list.getChildAt(i).findViewById(R.id.product_name_tv);
            if (no != null) out.add(no.getText().toString());
        }
        return out;
    }

    /** A message as the app words it (synced language first, else the resource). */
    protected static String lang(String key, int res) {
        return LanguageUtils.getLangValueOrRes(key, res);
    }

    /** Every view with this id under root, laid out first, in drawing order. */
    protected static List<View> all(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /** HomeActivity on the product tab, its class grid loaded. */
    protected HomeActivity productTab() throws Exception {
        return productTab(openHome());
    }

    protected static HomeActivity productTab(HomeActivity home) throws Exception {
        click(home, R.id.product_tv);
        waitUntil(() -> ((GridView) home.findViewById(R.id.class1_gridview)).getCount() > 1);
        return home;
    }
}
