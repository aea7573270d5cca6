/*
 * Shared set-up and helpers for the orders tests. Each test starts from the splash screen and a
 * fresh log-in, then seeds the cart with the selection utilities. Helpers walk the cart, the order
 * form and submission, waiting for asynchronous server replies. checkout() keeps its controller in
 * submitScreen so a test can pause and resume the form. send() gathers the answered dialogs'
 * messages in dialogs, which the set-up empties before every test.
 */
package com.torritor.glorder.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.torritor.glorder.AppTestBase;
import com.torritor.glorder.R;
import com.torritor.glorder.activity.ShopCartActivity;
import com.torritor.glorder.activity.SplashActivity;
import com.torritor.glorder.activity.order.OrderInfoActivity;
import com.torritor.glorder.activity.order.OrderSubmitActivity;
import com.torritor.glorder.entity.SaleStorage;
import com.torritor.glorder.entity.product.ProductFit;
import com.torritor.glorder.entity.product.ProductInfo;
import com.torritor.glorder.entity.product.ProductInfoPopColor;
import com.torritor.glorder.entity.product.ProductRS;
import com.torritor.glorder.image.ProductSelectionUtils;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.net.NetManager;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The orders tests start the app, log in with code GL2024 on brand 11 (Aurora); cart rows go in as the add-to-cart pop-up saves them. */
@Config(qualifiers = "h2000dp") // a tall screen: the cart rows with their sizes all in view
public abstract class OrdersTestBase extends AppTestBase {

    @Before
    public void startAndLogIn() throws Exception {
        // The list is static, so messages left by an earlier test would shift the indices a test
        // reads.
        dialogs.clear();
        Robolectric.buildActivity(SplashActivity.class).setup(); // loads the UI texts
        // Drops the activities the splash started, so the queue holds only those the test itself
        // causes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        logIn("GL2024", "11");
    }

    /** The server's reply to a GET (no fields) or a form POST, through the app's NetManager. */
    protected static String call(String url, String... fields) throws Exception {
        // A one-slot array lets the callback hand its result out. It stays null until either
        // callback runs, which the wait below polls for.
        final String[] reply = new String[1];
        NetCallBack back = new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                reply[0] = result;
            }

            @Override
            public void onFail(Throwable error) {
                // A failure also fills the slot, so the wait ends instead of polling on.
                reply[0] = "";
            }
        };
        Map<String, String> form = new HashMap<>();
        // Fields come as name, value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the last name.
        for (int i = 0; i < fields.length; i += 2) form.put(fields[i], fields[i + 1]);
        // No fields means a GET; otherwise the pairs go as a form POST.
        if (fields.length == 0) NetManager.doGet(url, back); else NetManager.doPost(url, form, back);
        waitUntil(() -> reply[0] != null);
        return reply[0];
    }

    /** Adds a product as the pop-up's add-to-cart does (ProductInfoPopPresenter.addToCart): pieces per "colour/size" id, boxes per box no. */
    protected static void addToCart(String productId, Object... quantities) throws Exception {
        // Fetches the product detail from the server, so quantities are set on its real size and
        // box lists.
        ProductRS product = JsonParser.parserJson(call(AppUrl.getProductInfoUrl() + "/id/" + productId), ProductInfo.class).getRs();
        // Quantities alternate key and count. A colour/size key takes an Integer piece count, and
        // a box number takes its count as text. A key matching nothing is ignored, so "3/2", 2
        // only sets pieces if that pair exists.
        for (int i = 0; i < quantities.length; i += 2) {
            for (SaleStorage s : product.getSale_storage()) if ((s.getColor_id() + "/" + s.getSize_id()).equals(quantities[i])) s.setSelectNum((Integer) quantities[i + 1]);
            for (ProductFit f : product.getFit_for_app()) if (f.getBox_no().equals(quantities[i])) f.setSelectNum(quantities[i + 1] + "");
        }
        // The grouped colours, their sizes and the returned boxes are all marked selected, along
        // with the product, so the saved cart row comes in fully selected.
        List<ProductInfoPopColor> colors = ProductSelectionUtils.getSelectedColors(product.getSale_storage());
        for (ProductInfoPopColor c : colors) {
            c.getColor().setSelect(true);
            for (SaleStorage s : c.getSize()) s.setSelect(true);
        }
        List<ProductFit> fits = ProductSelectionUtils.getSelectedFits(product.getFit_for_app());
        for (ProductFit f : fits) f.setSelect(true);
        product.setSelect(true);
        // The unit price saved is the product's getEdml_sale_price value.
        ProductSelectionUtils.saveProduct(product, colors, fits, product.getEdml_sale_price());
    }

    /** Cart screen, checkout: the order form with its default address loaded. */
    protected static OrderSubmitActivity checkout() throws Exception {
        // Opens a fresh cart screen and checks out whatever it has selected.
        return checkout(Robolectric.buildActivity(ShopCartActivity.class).setup().get());
    }

    protected static OrderSubmitActivity checkout(ShopCartActivity cart) throws Exception {
        click(cart, R.id.submit_tv);
        // The form is built from the intent the cart started, so it gets what the cart passed. Its
        // controller is kept for later pause and resume.
        submitScreen = Robolectric.buildActivity(OrderSubmitActivity.class, shadowOf(cart).getNextStartedActivity()).setup();
        OrderSubmitActivity submit = submitScreen.get();
        // Once the address reply is in, either the default address or, with none, the add-address
        // layout shows.
        waitUntil(() -> submit.findViewById(R.id.ll_addr_info).isShown() || submit.findViewById(R.id.address_add_layout).isShown());
        return submit;
    }

    /**
     * Controller of the form the last checkout() opened; each checkout replaces it.
     */
    protected static ActivityController<OrderSubmitActivity> submitScreen;

    /** Submit (a shipping notice holds it 3 s), answering each dialog with OK, until the new order opens. */
    protected static OrderInfoActivity send(OrderSubmitActivity submit) throws Exception {
        click(submit, R.id.order_submit_btn);
        // Each pass ends as soon as the new order's screen has been started. Otherwise it lets 3 s
        // of main-looper time pass and, if a dialog with a hint text is showing, records its
        // message through confirmDialog.
        waitUntil(() -> {
            if (shadowOf(submit).peekNextStartedActivity() != null) return true;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && d.findViewById(R.id.hint_tv) != null) dialogs.add(confirmDialog());
            return false;
        });
        // Waits until the order view shows its order number before returning it.
        OrderInfoActivity info = next(submit, OrderInfoActivity.class);
        waitUntil(() -> text(info, R.id.order_code_tv).length() > 0);
        return info;
    }

    /** Messages of the dialogs send() answered. */
    protected static final List<String> dialogs = new ArrayList<>();

    /** A TextView's text as read (the app's HTML formatting turns spaces into non-breaking ones). */
    protected static String shown(Activity a, int id) {
        return plain(text(a, id));
    }

    protected static String nthText(Activity a, int id, int n) {
        // The nth matching TextView's text; it throws if fewer than n + 1 views match.
        return ((TextView) all(a, id).get(n)).getText().toString();
    }

    /**
     * Clicks the nth view with the id, then drains the main looper so the work the click posted
     * has run.
     */
    protected static void tap(Activity a, int id, int n) {
        all(a, id).get(n).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
