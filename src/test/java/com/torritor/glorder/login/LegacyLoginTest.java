/*
 * Drives the account login screen, built fresh before each test, through sign-in, the shop list a
 * signed-in account reaches, and the phone forms for registering and for resetting a password.
 * signIn and shops give the common path to the shop list. phoneForm opens a form from the login
 * screen and picks a country, submit asks for a code and fills the form, and returnsToLogin hands
 * the finished form's result back. phoneForm must run before returnsToLogin, because it stores in
 * formRequest the intent that the result is returned against.
 */
package com.torritor.glorder.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.CountrySelectActivity;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.activity.login.BrandSelectorActivity;
import com.torritor.glorder.activity.login.ForgetPwdActivity;
import com.torritor.glorder.activity.login.GLOrderLoginActivity;
import com.torritor.glorder.activity.login.LoginActivity;
import com.torritor.glorder.activity.login.RegisteredActivity;
import com.torritor.glorder.activity.login.ShopSelectActivity;
import com.torritor.glorder.application.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The account login the manifest declares: user and password, shops, phone registration and reset. */
public class LegacyLoginTest extends LoginTestBase {

    /**
     * Set fresh for each test by openLogin, and read by every helper that starts from the login
     * screen.
     */
    private LoginActivity login;
    /**
     * The intent the login screen used to open the current phone form. phoneForm sets it, and
     * returnsToLogin needs it to deliver the form's result to the same request.
     */
    private Intent formRequest;

    @Before
    public void openLogin() {
        // setupActivity takes the screen through create, start and resume, so its fields can be
        // typed into at once.
        login = Robolectric.setupActivity(LoginActivity.class);
    }

    /**
     * Fills both fields and presses login. With an empty field the tests expect the toast at once;
     * with both filled, the outcome waits on the server's answer.
     */
    private void signIn(String user, String password) throws Exception {
        toastGone();
        type(login, R.id.user_et, user);
        type(login, R.id.pwd_et, password);
        click(login, R.id.login_btn);
    }

    private ShopSelectActivity shops() throws Exception {
        // An account the server knows with this password. wrong1 for the same name is refused in
        // the first test.
        signIn("3331234567", "secret1");
        // The next screen starts only after the server answers, so the test waits before next
        // reads it as the shop list.
        waitUntil(() -> started(login) != null);
        return next(login, ShopSelectActivity.class);
    }

    @Test
    public void accountLoginChecksItsInputAndTheServersAnswer() throws Exception {
        // The toasts for empty fields are expected at once, with no wait. The wrong password below
        // needs the server's reply first.
        signIn("", "secret1");
        assertEquals("Please enter the user name", latestToast());
        signIn("3331234567", "");
        assertEquals("Please enter the password", latestToast());
        signIn("3331234567", "wrong1");
        waitUntil(() -> latestToast().startsWith("Wrong"));
        // A refused login must leave the user here, with no screen started.
        assertEquals(null, started(login));
    }

    @Test
    public void shopIsEnteredWithASixCharacterCodeOrAScannedOne() throws Exception {
        ShopSelectActivity shops = shops();
        type(shops, R.id.shop_code_et, "GL202");
        type(shops, R.id.shop_code_et, "GL2024");
        // After the sixth character the field is emptied and a screen starts.
        assertEquals("", text(shops, R.id.shop_code_et));
        waitUntil(() -> started(shops) != null);
        assertEquals("GL2024", AppPrefs.getShopCommand());
        // chooseBrand is expected to give the home screen reached after picking a brand.
        // showsProducts then waits there for products.
        showsProducts(chooseBrand(shops, 0, 3));
        // A scanned code takes the same path as a typed one: the stored shop command changes and
        // the brand choice opens again.
        scan(shops, R.id.scan_btn, "GL2025");
        waitUntil(() -> "GL2025".equals(AppPrefs.getShopCommand()));
        assertEquals(BrandSelectorActivity.class.getName(), startedName(shops));
    }

    /** Home, reached through a shop, shows its brand's products. */
    private static void showsProducts(HomeActivity home) throws Exception {
        RecyclerView products = home.findViewById(R.id.rv_home_pic);
        // The wait is the check: it passes once the list has an adapter holding at least one
        // product.
        waitUntil(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
    }

    @Test
    public void listedShopsAreDeletedAndEnteredToTheirProducts() throws Exception {
        ShopSelectActivity shops = shops();
        RecyclerView list = shops.findViewById(R.id.recycler_view);
        // The account holds two shops when the list loads.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, rowsInWindow(list));
        assertEquals("Moda Bianchi Sas", ((TextView) row(list, 1).findViewById(R.id.shop_name_tv)).getText().toString());
        tap(row(list, 1).findViewById(R.id.delete_iv));
        assertEquals("Do you want to delete it?", confirmDialog());
        // The row count drops to 1 after the dialog, so confirmDialog is expected to accept it.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // A second, fresh shop list loads from the server again. Seeing only the other shop there
        // shows the delete reached the server and not just the adapter.
        RecyclerView again = Robolectric.setupActivity(ShopSelectActivity.class).findViewById(R.id.recycler_view);
        waitUntil(() -> "Boutique Rossi Srl".equals(((TextView) row(again, 0).findViewById(R.id.shop_name_tv)).getText().toString()));
        assertEquals(1, again.getAdapter().getItemCount());
        // Back on the first list, the remaining row, now at 0, is entered by tapping its picture.
        // Its code, GL2024, becomes the shop command.
        tap(row(list, 0).findViewById(R.id.shop_iv));
        waitUntil(() -> started(shops) != null);
        assertEquals("GL2024", AppPrefs.getShopCommand());
        assertEquals(BrandSelectorActivity.class.getName(), startedName(shops));
    }

    @Test
    public void logoutFromTheShopListClearsTheData() throws Exception {
        ShopSelectActivity shops = shops();
        click(shops, R.id.logout_btn);
        // Logging out is expected to finish the shop list, empty the stored user name and open the
        // shop-code login screen.
        waitUntil(shops::isFinishing);
        assertEquals("", AppPrefs.getUserName());
        assertEquals(GLOrderLoginActivity.class.getName(), startedName(shops));
    }

    /** Opens a phone form from the login screen, checks it empty, and picks Italy by the sidebar's letter I and the search box. */
    private Activity phoneForm(int link, Class<? extends Activity> type, String emptyFormCheck) throws Exception {
        click(login, link);
        // Kept in the field, because the form's result must later go back against this same
        // request.
        formRequest = shadowOf(login).getNextStartedActivity();
        // Robolectric records startActivity but does not launch the screen, so the form is built
        // by hand from the recorded intent.
        Activity form = Robolectric.buildActivity(type, formRequest).setup().get();
        // OK on the empty form gives that form's first complaint. It differs between the two
        // forms, so it is passed in.
        click(form, R.id.OK_btn);
        assertEquals(emptyFormCheck, latestToast());
        click(form, R.id.country_layout);
        Intent request = shadowOf(form).getNextStartedActivity();
        CountrySelectActivity countries = Robolectric.buildActivity(CountrySelectActivity.class, request).setup().get();
        // The sidebar gets a fixed 40 by 2700 box, so the touch at (20, 850) lands on a letter
        // that does not depend on the screen size.
        countries.findViewById(R.id.sidrbar).layout(0, 0, 40, 2700);
        countries.findViewById(R.id.sidrbar).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 850, 0));
        assertEquals("I", text(countries, R.id.dialog));
        // Typing ita narrows the list so that its first row, clicked next, is Italy.
        type(countries, R.id.search_et, "ita");
        ((ListView) countries.findViewById(R.id.country_list)).performItemClick(null, 0, 0);
        // The chosen country reaches the form only through its result, which is handed over by
        // hand like the form itself.
        shadowOf(form).receiveResult(request, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertEquals("Italy +39", text(form, R.id.country_tv));
        return form;
    }

    /** Asks for a code, types the one texted to the phone (the form never takes it from the reply), and submits the form. */
    private void submit(Activity form, String phone, String password, String again) throws Exception {
        type(form, R.id.username_et, phone);
        toastGone();
        click(form, R.id.code_tv);
        waitForToast("The verification code has been sent");
        assertEquals("", text(form, R.id.code_et));
        assertEquals("60s", text(form, R.id.code_tv)); // a new code can be asked for when the countdown ends
        type(form, R.id.code_et, server.smsTo(phone));
        type(form, R.id.password_et, password);
        type(form, R.id.check_password_et, again);
        toastGone();
        click(form, R.id.OK_btn);
    }

    private void returnsToLogin(Activity form) throws Exception {
        waitUntil(form::isFinishing);
        // The result goes back to the login screen, which is then expected to sign in and open the
        // shop list.
        shadowOf(login).receiveResult(formRequest, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitUntil(() -> started(login) != null);
        assertEquals(ShopSelectActivity.class.getName(), startedName(login));
    }

    @Test
    public void registeringByPhoneLogsTheNewUserIn() throws Exception {
        Activity form = phoneForm(R.id.register_btn, RegisteredActivity.class, "Select country");
        type(form, R.id.username_et, "3339876543");
        // The number is grouped as it is typed: 3339876543 shows as 333 9876 543.
        assertEquals("333 9876 543", text(form, R.id.username_et));
        // Passwords that differ are refused. The same code is then sent again with only the
        // confirmation corrected.
        submit(form, "3339876543", "newpass1", "newpass2");
        assertEquals("The passwords do not match", latestToast());
        type(form, R.id.check_password_et, "newpass1");
        click(form, R.id.OK_btn);
        returnsToLogin(form);
    }

    @Test
    public void passwordIsResetByPhone() throws Exception {
        Activity form = phoneForm(R.id.forget_pwd_tv, ForgetPwdActivity.class, "The mobile number cannot be empty");
        // Seven digits are refused as soon as a code is asked for; the toast is expected with no
        // wait.
        type(form, R.id.username_et, "1234567");
        toastGone();
        click(form, R.id.code_tv);
        assertEquals("Invalid mobile number", latestToast());
        // The number signed in with elsewhere in this class, so the reset finds it registered.
        submit(form, "3331234567", "secret2", "secret2");
        returnsToLogin(form);
    }
}
