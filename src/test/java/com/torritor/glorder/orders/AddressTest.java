/*
 * Exercises shipping addresses: the list with edit, default and delete, the editor with its
 * district fields, and the address picker and cascade picker. pick is the shared step for the
 * editor: it waits for the district picker the screen started, optionally searches, checks the
 * single remaining row and hands the result back to the screen. Changes are checked against the
 * simulated server by calling its address URLs, not only by reading the screen.
 */
package com.torritor.glorder.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.SelectAddressActivity;
import com.torritor.glorder.activity.address.AddressCountryActivity;
import com.torritor.glorder.activity.address.AddressEditActivity;
import com.torritor.glorder.activity.address.AddressListActivity;
import com.torritor.glorder.activity.address.AddressSelectActivity;
import com.torritor.glorder.net.AppUrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** Shipping addresses, the district picker and the two pickers nothing starts. */
public class AddressTest extends OrdersTestBase {

    /** The picker the screen asked for, its answer handed back as the host does. */
    private static void pick(Activity from, String row, String search) throws Exception {
        // next returns the picker the screen asked for; the start request itself is consumed later
        // through getNextStartedActivityForResult.
        AddressCountryActivity picker = next(from, AddressCountryActivity.class);
        waitUntil(() -> !all(picker, R.id.text).isEmpty());
        if (search != null) type(picker, R.id.search_et, search);
        // Idling lets the filtering that the search posts finish before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Arrays.asList(row) is a one-element list, so exactly one row must remain.
        assertEquals(Arrays.asList(row), rows(picker.findViewById(R.id.country_recyclerview), R.id.text));
        tap(picker, R.id.text, 0);
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void addressListEditsSetsTheDefaultAndDeletes() throws Exception {
        // The controller is kept so the list can be paused and resumed later.
        ActivityController<AddressListActivity> host = Robolectric.buildActivity(AddressListActivity.class).setup();
        AddressListActivity list = host.get();
        waitUntil(() -> all(list, R.id.tv_item_address_name).size() == 2);
        assertEquals(Arrays.asList("Mario Rossi", "Anna Rossi"), rows(list.findViewById(R.id.address_recyclerview), R.id.tv_item_address_name));
        tap(list, R.id.edit_layout, 0); // G2: the one address added in the app (is_pc_add 0) is edited and saved
        AddressEditActivity edit = next(list, AddressEditActivity.class);
        waitUntil(() -> "Anna Rossi".equals(plain(text(edit, R.id.contact_et))));
        type(edit, R.id.contact_et, "Anna Verdi");
        toastGone();
        click(edit, R.id.ok_btn);
        waitUntil(edit::isFinishing);
        host.pause().resume(); // back on the list, which reloads on resume
        waitUntil(() -> rows(list.findViewById(R.id.address_recyclerview), R.id.tv_item_address_name).contains("Anna Verdi"));
        tap(list, R.id.default_addr_iv, 1);
        // Queries the server's address list filtered by is_default=1 and waits until it holds the
        // edited contact, so the change reached the server.
        waitUntil(() -> call(AppUrl.getAddressListUrl(), "query[is_default]", "1").contains("Anna Verdi"));
        toastGone();
        tap(list, R.id.delete_layout, 0);
        assertEquals("Are you sure you want to delete it?", confirmDialog());
        waitUntil(() -> all(list, R.id.tv_item_address_name).size() == 1);
        assertEquals("Deleted successfully", latestToast());
        logIn("482916", "15"); // Ember's book is empty: the list opens the editor
        AddressListActivity empty = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        // An empty list starts the editor on its own.
        waitUntil(() -> shadowOf(empty).peekNextStartedActivity() != null);
        next(empty, AddressEditActivity.class);
    }

    @Test
    public void newAddressStartsFromTheShopsDistrictChecksItsFieldsAndSaves() throws Exception {
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        click(list, R.id.new_address_tv);
        AddressEditActivity edit = next(list, AddressEditActivity.class);
        // The district names fill in asynchronously from the shop's defaults.
        waitUntil(() -> text(edit, R.id.tv_city_name).length() > 0);
        assertEquals("ITALIA/Lombardia/Milano/Milano", text(edit, R.id.tv_country_name) + "/" + text(edit, R.id.tv_provice_name) + "/"
                + text(edit, R.id.tv_area_name) + "/" + text(edit, R.id.tv_city_name));
        click(edit, R.id.ok_btn);
        // The required fields are reported in one toast, in the order contact, street, ZIP.
        assertEquals("Contact person: is empty\nStreet: is empty\nZIP code: is empty", latestToast());

        click(edit, R.id.rl_area_name); // G3: the province picker, searched
        pick(edit, "Bergamo", "Berg");
        // A new province clears the city below it, so the city text is empty.
        assertEquals("Bergamo|", text(edit, R.id.tv_area_name) + "|" + text(edit, R.id.tv_city_name));
        click(edit, R.id.rl_city_name);
        // Under Bergamo the city picker offers only Bergamo.
        pick(edit, "Bergamo", null);
        type(edit, R.id.contact_et, "Paolo Neri");
        type(edit, R.id.street1_et, "Via Tasso 3");
        type(edit, R.id.post_code_et, "24121");
        click(edit, R.id.rb_addr_edit_store_position_3);
        click(edit, R.id.cb_store_genre_kids);
        toastGone();
        click(edit, R.id.ok_btn);
        waitUntil(edit::isFinishing);
        assertEquals("Saved successfully", latestToast());
        // The saved id comes back in the result as addr_id and is used to fetch the stored record.
        String id = shadowOf(edit).getResultIntent().getStringExtra("addr_id");
        String saved = call(AppUrl.getAddressEditUrl() + "/id/" + id);
        // The kids box is stored as genre 3 and the third position as store_position 3.
        assertTrue(saved, saved.contains("\"area_name\":\"Bergamo\"") && saved.contains("\"city_id\":\"7003\"") && saved.contains("\"store_position\":\"3\"") && saved.contains("\"genre\":\"3\""));
    }

    @Test
    public void aNewCountryClearsTheDistrictsBelowItAndTheRegionIsRequired() throws Exception {
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
        waitUntil(() -> text(edit, R.id.tv_country_name).length() > 0);
        click(edit, R.id.rl_country_name);
        // The FR search leaves only FRANCE, and every level below it is cleared.
        pick(edit, "FRANCE", "FR");
        assertEquals("FRANCE|||", text(edit, R.id.tv_country_name) + "|" + text(edit, R.id.tv_provice_name) + "|" + text(edit, R.id.tv_area_name) + "|" + text(edit, R.id.tv_city_name));
        click(edit, R.id.rl_area_name); // no region yet: no province picker
        assertNull(shadowOf(edit).peekNextStartedActivity());
        type(edit, R.id.contact_et, "Anne Blanc");
        type(edit, R.id.street1_et, "3 Rue Cler");
        type(edit, R.id.post_code_et, "75007");
        toastGone();
        click(edit, R.id.ok_btn);
        // With the other fields filled, only the missing province is reported.
        assertEquals("Province: is empty", latestToast());
    }

    @Test
    public void pickersListAddressesAndCascadeDistricts() throws Exception {
        AddressSelectActivity select = Robolectric.buildActivity(AddressSelectActivity.class).setup().get();
        waitUntil(() -> all(select, R.id.text).size() == 2);
        // Each row's text holds one field per line.
        assertEquals("Mario Rossi\nMilano\nLombardia\nITALIA\n20121\n+39 333 1234567", rows(select.findViewById(R.id.address_recyclerview), R.id.text).get(0));
        tap(select, R.id.text, 1);
        // Tapping the second address returns addr_id 2.
        assertEquals("2", shadowOf(select).getResultIntent().getStringExtra("addr_id"));
        AddressSelectActivity again = Robolectric.buildActivity(AddressSelectActivity.class).setup().get();
        click(again, R.id.administration_tv);
        // The administration link opens the address list with order_change_addr set.
        assertTrue(next(again, AddressListActivity.class).getIntent().getBooleanExtra("order_change_addr", false));

        SelectAddressActivity cascade = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        // Per level, the names expected in that column and the title shown while it is open.
        String[][] levels = {{"ITALIA | FRANCE", "Select Country"}, {"Lombardia | Lazio", "Select Region"}, {"Milano | Bergamo", "Select Province"}, {"Milano | Sesto San Giovanni", "Select City"}};
        for (int level = 0; level < levels.length; level++) {
            final int shown = level;
            // Earlier levels' names stay on screen, two per level, so level n's names start at
            // index 2n; at level 2 that is index 4.
            waitUntil(() -> all(cascade, R.id.tv_select_address_name).size() > 2 * shown);
            java.util.List<android.view.View> names = all(cascade, R.id.tv_select_address_name);
            StringBuilder column = new StringBuilder();
            for (int i = 2 * shown; i < names.size(); i++) column.append(column.length() > 0 ? " | " : "").append(((TextView) names.get(i)).getText());
            assertEquals(levels[level][0] + " " + levels[level][1], column + " " + text(cascade, R.id.tv_select_address_title));
            // Clicking the level's first name opens the next level.
            names.get(2 * shown).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
