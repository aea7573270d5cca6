/*
 * Checks keyword search and its history. The search helper types a keyword, taps search and waits
 * until that keyword heads the history marks. It treats that as the sign the search ran, then
 * reads the product names. Results must match the fake server's catalogue, and the history must
 * put the newest keyword first without repeats, keep keywords that found nothing, and clear. A
 * second test checks that picking a keyword from the history reloads from page one.
 */
package com.torritor.glorder.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.activity.product.SearchActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Searching by keyword and the search history (the banner's products: HomeFragmentTest). */
public class SearchTest extends CatalogueTestBase {

    /**
     * The wait ends once the keyword is first in the history, so a keyword already at the top
     * would return at once with the old rows; the tests only repeat a keyword after another one.
     */
    private List<String> search(SearchActivity search, String words) throws Exception {
        toastGone();
        type(search, R.id.search_et, words);
        click(search, R.id.search_tv);
        waitUntil(() -> history(search).get(0).equals(words));
        return rows(search.findViewById(R.id.recycler_view), R.id.product_name_tv);
    }

    /**
     * Each history mark is a group whose first child holds the keyword text. An empty history
     * gives a one-item list holding "" so that get(0) in the wait never throws.
     */
    private static List<String> history(SearchActivity search) {
        ViewGroup marks = search.findViewById(R.id.warp_layout);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < marks.getChildCount(); i++) out.add(((TextView) ((ViewGroup) marks.getChildAt(i)).getChildAt(0)).getText().toString());
        return out.isEmpty() ? Arrays.asList("") : out;
    }

    @Test
    public void keywordsAndHistory() throws Exception {
        HomeActivity home = productTab();
        click(home, R.id.search_btn);
        SearchActivity search = next(home, SearchActivity.class);
        assertEquals(Arrays.asList("AU-1001", "AU-1004"), search(search, "shirt"));
        assertTrue(rowsInWindow(search.findViewById(R.id.recycler_view_pic)) > 0); // pictures first
        assertEquals(Arrays.asList("AU-1003"), search(search, "dress"));
        search(search, "shirt");
        // Searching "shirt" again moves it to the front instead of adding a second "shirt".
        assertEquals(Arrays.asList("shirt", "dress"), history(search));
        // A keyword with no products returns an empty list and the no_data toast, yet it is still
        // added to the history.
        assertEquals(Arrays.asList(), search(search, "anorak"));
        assertEquals(lang("no_data", R.string.no_data), latestToast());
        assertEquals(Arrays.asList("anorak", "shirt", "dress"), history(search));
        click(search, R.id.history_clear_iv);
        assertEquals(Arrays.asList(""), history(search));
    }

    @Test
    public void aKeywordTakenAgainFromTheHistoryStartsAtItsFirstPage() throws Exception {
        // Ember has 21 products, so paging gives 20 and then 1.
        HomeActivity home = productTab(openHome("482916", 0, 1));
        click(home, R.id.search_btn);
        SearchActivity search = next(home, SearchActivity.class);
        search(search, "Ember"); // Ember: 21 products, 20 a page
        RecyclerView pictures = search.findViewById(R.id.recycler_view_pic);
        assertEquals(20, pictures.getAdapter().getItemCount());
        pictures.scrollToPosition(19);
        layout(pictures);
        waitUntil(() -> pictures.getAdapter().getItemCount() == 21);
        // The search field is cleared, then the first history mark (Ember) is tapped to run the
        // same search again.
        click(search, R.id.search_clear_iv);
        ((ViewGroup) ((ViewGroup) search.findViewById(R.id.warp_layout)).getChildAt(0)).getChildAt(0).performClick();
        waitUntil(() -> pictures.getAdapter().getItemCount() > 0);
        // Back to 20, not 21: the repeated keyword starts again at its first page rather than
        // keeping the appended product.
        assertEquals(20, pictures.getAdapter().getItemCount());
    }
}
