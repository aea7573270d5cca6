/*
 * Drives the two account forms reached from the code-login screen against the simulated server:
 * the code application and the forgotten-code request. openApply opens login, follows the apply
 * link and waits for the brand list. pick then opens the district picker for one field, filters it
 * and hands its result back to the form by hand, because activities built separately get no
 * results from each other. The shared `apply` field must be set by openApply before pick or
 * fillCompany run. forgot fills and submits the forgotten-code form on a fresh login screen and
 * returns it, so one test can call it twice.
 */
package com.torritor.glorder.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.address.AddressCountryActivity;
import com.torritor.glorder.activity.login.ApplyCodeActivity;
import com.torritor.glorder.activity.login.ForgotPasswordActivity;
import com.torritor.glorder.activity.login.GLOrderLoginActivity;
import com.torritor.glorder.activity.login.RegisterSucessActivity;

import com.torritor.glorder.view.HintDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Apply for a code, forgotten code: the forms reached from the login screen. */
public class AccountFormsTest extends LoginTestBase {

    private ApplyCodeActivity apply;

    private void openApply() throws Exception {
        GLOrderLoginActivity login = Robolectric.setupActivity(GLOrderLoginActivity.class);
        click(login, R.id.ll_apply_code);
        apply = next(login, ApplyCodeActivity.class);
        RecyclerView brands = apply.findViewById(R.id.rv_apply_code_brand);
        // Tests click brand row 0 right after this, and the list fills asynchronously, so at least
        // one row must exist first.
        waitUntil(() -> brands.getAdapter().getItemCount() > 0);
    }

    /** Picks, in the district picker that {@code field} opens, the row found by {@code name}. */
    private void pick(int field, String name) throws Exception {
        click(apply, field);
        // getNextStartedActivity consumes the picker's start request; the same Intent is reused at
        // the end to match the result with receiveResult.
        Intent request = shadowOf(apply).getNextStartedActivity();
        // Built from that request, the picker sees the extras the form sent with it.
        Activity picker = Robolectric.buildActivity(AddressCountryActivity.class, request).setup().get();
        RecyclerView list = picker.findViewById(R.id.country_recyclerview);
        // Searching before the rows load would filter an empty adapter.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        type(picker, R.id.search_et, name);
        // After the search, row 0 is expected to be the entry matching name.
        row(list, 0).performClick();
        // Copies the picker's result code and Intent into the form, as the framework would when
        // the picker finishes.
        shadowOf(apply).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Only the free-text company fields; brand, districts, store options and the terms box are
     * left to each test.
     */
    private void fillCompany() {
        type(apply, R.id.et_apply_code_company_name, "Neri Moda Srl");
        type(apply, R.id.et_apply_code_company_address, "Via Dante 3");
        type(apply, R.id.et_apply_code_company_zip_code, "20123");
        type(apply, R.id.et_apply_code_company_vat_number, "IT55566677788");
        type(apply, R.id.et_apply_code_company_person_of_contact, "Giulia Neri");
        type(apply, R.id.et_apply_code_company_mobile_phone, "3331112222");
        type(apply, R.id.et_apply_code_company_e_mail, "giulia@neri.example");
        type(apply, R.id.et_apply_code_company_website_sociallink, "neri.example");
    }

    @Test
    public void applyingForACodeEndsOnTheThankYouPage() throws Exception {
        openApply();
        row(apply.findViewById(R.id.rv_apply_code_brand), 0).performClick();
        assertTrue(rowsInWindow(apply.findViewById(R.id.rv_apply_code_brand)) > 1); // brands side by side
        fillCompany();
        // Districts are picked top-down, country, province, area and city, each through its own
        // picker.
        pick(R.id.tv_apply_code_company_country, "ITALIA");
        pick(R.id.tv_apply_code_company_province, "Lombardia");
        pick(R.id.tv_apply_code_company_area, "Milano");
        pick(R.id.tv_apply_code_company_city, "Sesto");
        click(apply, R.id.rl_apply_code_store_as_company_info);
        click(apply, R.id.cb_store_genre_woman);
        click(apply, R.id.rb_apply_code_store_position_2);
        click(apply, R.id.cb_apply_code);
        // A company name the server already knows makes the first submit fail, and the server's
        // message comes back as a toast.
        type(apply, R.id.et_apply_code_company_name, "Boutique Rossi Srl");
        click(apply, R.id.tv_sure_apply);
        waitForToast("This company has already applied or is already a customer"); // status 2: the server's list of faults
        // The unknown name is restored, and toastGone waits out the old toast so latestToast below
        // cannot return the earlier failure.
        type(apply, R.id.et_apply_code_company_name, "Neri Moda Srl");
        toastGone();
        click(apply, R.id.tv_sure_apply);
        // The form finishing is the sign that the application was accepted.
        waitUntil(apply::isFinishing);
        assertEquals("Your application has been received; we will contact you by e-mail", plain(latestToast()));
        RegisterSucessActivity thanks = next(apply, RegisterSucessActivity.class);
        // The thank-you page's children are checked by position under tv_content_tag's parent, so
        // reordering that layout breaks the next two asserts.
        ViewGroup page = (ViewGroup) thanks.findViewById(R.id.tv_content_tag).getParent(); // where the password went, what comes next, whom to contact
        assertEquals(R.id.tv_content_to_email_tag, page.getChildAt(0).getId());
        assertEquals("00390000000000", ((TextView) page.getChildAt(3)).getText().toString());
        click(thanks, R.id.tv_back_login);
        // The back link leads to the code-login screen.
        assertEquals(GLOrderLoginActivity.class.getName(), startedName(thanks));
    }

    @Test
    public void applyFormNamesEveryMissingField() throws Exception {
        openApply();
        fillCompany();
        // A mail without @ fails the format check; only the country is picked, so region, province
        // and city are reported empty.
        type(apply, R.id.et_apply_code_company_e_mail, "giulia.neri.example");
        pick(R.id.tv_apply_code_company_country, "ITALIA");
        click(apply, R.id.tv_sure_apply);
        String shown = latestToast();
        // The toast has one line per problem, joined by newlines in form order: brands first, then
        // the empty districts, the mail format, and the terms last.
        assertTrue(shown, shown.startsWith("Please select at least one line\nCompany region: is empty\nCompany province: is empty\nCompany city: is empty\n"));
        assertTrue(shown, shown.contains("E-mail format: is incorrect") && shown.endsWith("Please accept the terms and conditions"));
        // Nothing was started, so validation stopped the submit before any screen change.
        assertEquals(null, shadowOf(apply).peekNextStartedActivity());
    }

    private ForgotPasswordActivity forgot(String company, String vat, String mail) throws Exception {
        GLOrderLoginActivity login = Robolectric.setupActivity(GLOrderLoginActivity.class);
        click(login, R.id.tv_login_forgot_pws_tag);
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        type(forgot, R.id.et_forgot_pwd_company_name, company);
        type(forgot, R.id.et_forgot_pwd_duty_paragraph, vat);
        type(forgot, R.id.et_forgot_pwd_e_mail, mail);
        click(forgot, R.id.tv_forgot_pwd);
        return forgot;
    }

    @Test
    public void forgottenCodeIsSentWhenTheCompanyMatches() throws Exception {
        ForgotPasswordActivity forgot = forgot("Boutique Rossi Srl", "IT01234567890", "buyer@rossi.example");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HintDialog);
        assertEquals("The password will be sent to your e-mail", confirmDialog());
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void forgottenCodeChecksTheFormAndUnknownCompany() throws Exception {
        // An empty name and VAT plus a mail without @ are all reported in a single toast.
        forgot("", "", "buyer-at-rossi");
        assertEquals("Company name: is empty\nVAT number: is empty\nE-mail format: is incorrect", latestToast());
        // A company the server does not know gets an error dialog, and the form stays open.
        ForgotPasswordActivity forgot = forgot("Boutique Bianchi", "IT01234567890", "buyer@rossi.example");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HintDialog);
        assertEquals("User information does not exist", dialogMessage());
        assertFalse(forgot.isFinishing());
    }
}
