/*
 * Drives the apply-for-code registration screen: it fetches the selectable styles from the server,
 * lets the user toggle them, checks the filled form, and posts it for approval. Each network reply
 * is parsed into an entity whose status picks the path. Status 999 runs LoginFlow.autoLogin and
 * then repeats the same request, 1 is success, and any other value only clears the loading state.
 * The activity is both the data source, through buildApplyCodeInfo, and the view, so the form is
 * read from it again at each validation and submission. styleList is shared between the fetch
 * callback, which replaces it, and the toggle listener, which edits it in place.
 */
package com.torritor.glorder.presenter;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.login.ApplyCodeActivity;
import com.torritor.glorder.activity.login.RegisterSucessActivity;
import com.torritor.glorder.base.BasePresenter;
import com.torritor.glorder.entity.SubmitResult;
import com.torritor.glorder.entity.apply.ApplyCodeInfo;
import com.torritor.glorder.entity.apply.ApplyCodeStyles;
import com.torritor.glorder.entity.apply.ApplyCodeStylesInfo;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.net.NetManager;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyCodePresenter extends BasePresenter {
    /**
     * Cast from the view in attachView; every callback below reports its results to it.
     */
    private ApplyCodeActivity activity;
    /**
     * Starts as an empty list in attachView and is replaced by the server's list on a successful
     * fetch, so the toggle listener works on whichever list was assigned last.
     */
    private List<ApplyCodeStylesInfo> styleList;

    public ApplyCodePresenter(Object activity) {
        super(activity);
    }

    @Override
    protected void attachView(Object view) {
        // The cast ties this presenter to ApplyCodeActivity; passing any other view type throws
        // ClassCastException here.
        this.activity = (ApplyCodeActivity) view;
        styleList = new ArrayList<>();
    }

    /**
     * Starts the style fetch and, without waiting for its reply, hands the activity the click
     * listener.
     */
    public void loadStyles() {
        getStylesList();

        activity.showBrands(new OnStyleCheckedListener() {
            @Override
            public void onStyleChecked(int position) {
                // position is an index into styleList as last passed to showStyles; the item is
                // flipped in place and the whole list is shown again so its checked state is
                // visible. Example: tapping position 2 twice sets it checked, then unchecked.
                ApplyCodeStylesInfo info = styleList.get(position);
                info.setChecked(!info.isChecked());
                activity.showStyles(styleList);
            }
        });
    }

    /**
     * Every finishing branch calls hideLoading, including an unparseable reply, a failed re-login
     * and a network failure.
     */
    private void getStylesList() {
        NetManager.doGet(AppUrl.getApplyCodeStyleListUrl(), new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                ApplyCodeStyles info = JsonParser.parserJson(result, ApplyCodeStyles.class);
                if (info != null) {
                    // 999 is handled by logging in again silently and then calling this method
                    // anew; a failed re-login only hides the loading indicator.
                    if (info.getStatus() == 999) {
                        LoginFlow.autoLogin(activity, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                getStylesList();
                            }

                            @Override
                            public void onFail(Throwable e) {
                                activity.hideLoading();
                            }
                        });
                    } else {
                        // A non-1 status or a missing inner list leaves the previous styleList in
                        // place, which on a first load is the empty list from attachView.
                        if (info.getStatus() == 1 && info.getList() != null) {
                            styleList = info.getList().getList();
                            activity.showStyles(styleList);
                        }
                        // Runs for any non-999 reply, so a failed status with no earlier data also
                        // ends in the no-data toast.
                        if (styleList.isEmpty()) {
                            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                        }
                        activity.hideLoading();
                    }
                } else {
                    activity.hideLoading();
                }

            }

            @Override
            public void onFail(Throwable e) {
                activity.hideLoading();
            }
        });
    }

    /**
     * Stops before any network call when the form is incomplete; validateForm has already shown
     * the reasons.
     */
    public void submit() {
        if (!validateForm()) {
            return;
        }
        // Builds the params from a fresh read of the form, separate from the read validateForm
        // made.
        Map<String, String> params = buildParams();
        activity.showLoading();
        NetManager.doPost(AppUrl.getWaitAuditClientAddUrl(), params, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                SubmitResult info = JsonParser.parserJson(result, SubmitResult.class);
                if (info != null) {
                    // On 999 the whole submit is repeated after re-login, so the form is validated
                    // and read again rather than reusing these params.
                    if (info.getStatus() == 999) {
                        LoginFlow.autoLogin(activity, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                submit();
                            }

                            @Override
                            public void onFail(Throwable e) {
                                activity.hideLoading();
                            }
                        });
                    } else {
                        // Only status 1 shows the server's message, opens the success screen and
                        // finishes this activity, which takes the form off the back stack. Other
                        // statuses just clear loading with no toast.
                        if (info.getStatus() == 1) {
                            ToastUtils.showToast(info.getInfo());
                            LoginFlow.startActivity(activity, RegisterSucessActivity.class);
                            activity.finish();
                        }
                        activity.hideLoading();
                    }
                } else {
                    activity.hideLoading();
                }
            }

            @Override
            public void onFail(Throwable e) {
                activity.hideLoading();
            }
        });
    }


    /**
     * Gathers every missing or malformed field into one message instead of stopping at the first,
     * shows it as a single toast, and returns true only when nothing was added. A null form
     * returns false with no toast. Example: with only the company name and phone blank, errMsg
     * becomes two lines each ending in a newline; trim drops the last newline, the toast shows two
     * lines, and the result is false.
     */
    private boolean validateForm() {
        ApplyCodeInfo info = activity.buildApplyCodeInfo();
        if (info == null) {
            return false;
        }

        String errMsg = "";

        if (StringUtils.isEmpty(info.getStyles())) {
            errMsg += LanguageUtils.getLangValueOrRes("please_select_linea", R.string.please_select_linea) + "\n";
        }

        if (StringUtils.isEmpty(info.getComp_name())) {
            errMsg += LanguageUtils.getLangValueOrRes("client_name", R.string.client_name) + ": " + LanguageUtils.getLangValueOrRes("is_empty", R.string.is_empty) + "\n";
        }

        // country 497 also needs region, province and city
        if (StringUtils.isEmpty(info.getCountry_id()) || "0".equals(info.getCountry_id())) {
            // An empty id and the id "0" both count as no country chosen.
            errMsg += LanguageUtils.getLangValueOrRes("company_country", R.string.company_country) + ": " + LanguageUtils.getLangValueOrRes("is_empty", R.string.is_empty) + "\n";
        } else if ("497".equals(info.getCountry_id())) {
            if (StringUtils.isEmpty(info.getProvince_id()) || "0".equals(info.getProvince_id())) {
                errMsg += LanguageUtils.getLangValueOrRes("company_region", R.string.company_region) + ": " + LanguageUtils.getLangValueOrRes("is_empty", R.string.is_empty) + "\n";
            }
            if (StringUtils.isEmpty(info.getArea_id()) || "0".equals(info.getArea_id())) {
                errMsg += LanguageUtils.getLangValueOrRes("company_province", R.string.company_province) + ": " + LanguageUtils.getLangValueOrRes("is_empty", R.string.is_empty) + "\n";
            }
            if (StringUtils.isEmpty(info.getCity_id()) || "0".equals(info.getCity_id())) {
                errMsg += LanguageUtils.getLangValueOrRes("company_city", R.string.company_city) + ": " + LanguageUtils.getLangValueOrRes("is_empty", R.string.is_empty) + "\n";
            }
        }

        if (StringUtils.isEmpty(info.getZip_code())) {
            errMsg += LanguageUtils.getLangValueOrRes("compan_zip_ode", R.string.compan_zip_ode) + ": " + LanguageUtils.getLangValueOrRes("is_empty", R.string.is_empty) + "\n";
        }

        if (StringUtils.isEmpty(info.getTax_no())) {
            errMsg += LanguageUtils.getLangValueOrRes("company_vat_number", R.string.company_vat_number) + ": " + LanguageUtils.getLangValueOrRes("is_empty", R.string.is_empty) + "\n";
        }

        if (StringUtils.isEmpty(info.getPerson_of_contact())) {
            errMsg += LanguageUtils.getLangValueOrRes("contact_person", R.string.contact_person) + ": " + LanguageUtils.getLangValueOrRes("is_empty", R.string.is_empty) + "\n";
        }

        if (StringUtils.isEmpty(info.getPhone())) {
            errMsg += LanguageUtils.getLangValueOrRes("mobile_phone", R.string.mobile_phone) + ": " + LanguageUtils.getLangValueOrRes("is_empty", R.string.is_empty) + "\n";
        }

        // The format check runs only when an email is present, so each email field adds at most
        // one message.
        String email = info.getEmail();
        if (StringUtils.isEmpty(email)) {
            errMsg += LanguageUtils.getLangValueOrRes("admin_e_mail", R.string.admin_e_mail) + ": " + LanguageUtils.getLangValueOrRes("is_empty", R.string.is_empty) + "\n";
        } else if (!StringUtils.isValidEmail(email)) {
            errMsg += LanguageUtils.getLangValueOrRes("e_mail_format", R.string.e_mail_format) + ": " + LanguageUtils.getLangValueOrRes("is_incorrect", R.string.is_incorrect) + "\n";
        }

        if (StringUtils.isEmpty(info.getWebsite())) {
            errMsg += LanguageUtils.getLangValueOrRes("website_sociallink", R.string.website_sociallink) + ": " + LanguageUtils.getLangValueOrRes("is_empty", R.string.is_empty) + "\n";
        }

        if (StringUtils.isEmpty(info.getBranch_address())) {
            errMsg += LanguageUtils.getLangValueOrRes("store_address", R.string.store_address) + ": " + LanguageUtils.getLangValueOrRes("is_empty", R.string.is_empty) + "\n";
        }

        // The store location follows the same rule as the company location: "0" or empty means
        // unset, and id 497 also requires region, province and city.
        if (StringUtils.isEmpty(info.getBranch_country_id()) || "0".equals(info.getBranch_country_id())) {
            errMsg += LanguageUtils.getLangValueOrRes("store_country", R.string.store_country) + ": " + LanguageUtils.getLangValueOrRes("is_empty", R.string.is_empty) + "\n";
        } else if ("497".equals(info.getBranch_country_id())) {
            if (StringUtils.isEmpty(info.getBranch_province_id()) || "0".equals(info.getBranch_province_id())) {
                errMsg += LanguageUtils.getLangValueOrRes("store_region", R.string.store_region) + ": " + LanguageUtils.getLangValueOrRes("is_empty", R.string.is_empty) + "\n";
            }
            if (StringUtils.isEmpty(info.getBranch_area_id()) || "0".equals(info.getBranch_area_id())) {
                errMsg += LanguageUtils.getLangValueOrRes("store_province", R.string.store_province) + ": " + LanguageUtils.getLangValueOrRes("is_empty", R.string.is_empty) + "\n";
            }
            if (StringUtils.isEmpty(info.getBranch_city_id()) || "0".equals(info.getBranch_city_id())) {
                errMsg += LanguageUtils.getLangValueOrRes("store_city", R.string.store_city) + ": " + LanguageUtils.getLangValueOrRes("is_empty", R.string.is_empty) + "\n";
            }
        }


        if (StringUtils.isEmpty(info.getAddress())) {
            errMsg += LanguageUtils.getLangValueOrRes("head_office_address", R.string.head_office_address) + " : " + LanguageUtils.getLangValueOrRes("is_empty", R.string.is_empty) + "\n";
        }

        if (StringUtils.isEmpty(info.getBranch_zip_code())) {
            errMsg += LanguageUtils.getLangValueOrRes("store_zip_code", R.string.store_zip_code) + ": " + LanguageUtils.getLangValueOrRes("is_empty", R.string.is_empty) + "\n";
        }

        if (StringUtils.isEmpty(info.getBranch_name())) {
            errMsg += LanguageUtils.getLangValueOrRes("store_name", R.string.store_name) + ": " + LanguageUtils.getLangValueOrRes("is_empty", R.string.is_empty) + "\n";
        }

        if (StringUtils.isEmpty(info.getBranch_phone())) {
            errMsg += LanguageUtils.getLangValueOrRes("store_phone", R.string.store_phone) + ": " + LanguageUtils.getLangValueOrRes("is_empty", R.string.is_empty) + "\n";
        }

        String buyerEmail = info.getBranch_buyer_email();
        if (StringUtils.isEmpty(buyerEmail)) {
            errMsg += LanguageUtils.getLangValueOrRes("e_mail_buyer", R.string.e_mail_buyer) + " : " + LanguageUtils.getLangValueOrRes("is_empty", R.string.is_empty) + "\n";
        } else if (!StringUtils.isValidEmail(buyerEmail)) {
            errMsg += LanguageUtils.getLangValueOrRes("e_mail_buyer_format", R.string.e_mail_buyer_format) + ": " + LanguageUtils.getLangValueOrRes("is_incorrect", R.string.is_incorrect) + "\n";
        }

        if (StringUtils.isEmpty(info.getBranch_buyer())) {
            errMsg += LanguageUtils.getLangValueOrRes("buyer_name", R.string.buyer_name) + " : " + LanguageUtils.getLangValueOrRes("is_empty", R.string.is_empty) + "\n";
        }

        if (StringUtils.isEmpty(info.getBranch_genre())) {
            errMsg += LanguageUtils.getLangValueOrRes("genre", R.string.genre) + " : " + LanguageUtils.getLangValueOrRes("is_empty", R.string.is_empty) + "\n";
        }

        if (StringUtils.isEmpty(info.getBranch_store_position())) {
            errMsg += LanguageUtils.getLangValueOrRes("store_position", R.string.store_position) + ": " + LanguageUtils.getLangValueOrRes("is_empty", R.string.is_empty) + "\n";
        }

        // The terms message has no trailing newline because it is the last entry that can be
        // added.
        if (!info.isCheckType()) {
            errMsg += LanguageUtils.getLangValueOrRes("please_agree_to_the_t_c", R.string.please_agree_to_the_t_c);
        }

        ToastUtils.showToast(errMsg.trim());
        // True only if no check above appended anything.
        return StringUtils.isEmpty(errMsg);
    }

    /**
     * Reads the form again and maps each field to the server's parameter name. It is only called
     * from submit after validateForm returned true, which requires buildApplyCodeInfo to have been
     * non-null. note is sent without any check, and sub-region ids for countries other than 497
     * are passed as read.
     */
    private Map<String, String> buildParams() {
        ApplyCodeInfo info = activity.buildApplyCodeInfo();
        Map<String, String> params = new HashMap<>();
        params.put("styles", info.getStyles());
        params.put("comp_name", info.getComp_name());
        params.put("address", info.getAddress());
        params.put("country_id", info.getCountry_id());
        params.put("province_id", info.getProvince_id());
        params.put("area_id", info.getArea_id());
        params.put("city_id", info.getCity_id());

        params.put("zip_code", info.getZip_code());
        params.put("tax_no", info.getTax_no());
        params.put("person_of_contact", info.getPerson_of_contact());
        params.put("phone", info.getPhone());
        params.put("email", info.getEmail());
        params.put("website", info.getWebsite());
        params.put("branch_name", info.getBranch_name());
        params.put("branch_address", info.getBranch_address());
        params.put("branch_country_id", info.getBranch_country_id());
        params.put("branch_province_id", info.getBranch_province_id());
        params.put("branch_area_id", info.getBranch_area_id());
        params.put("branch_city_id", info.getBranch_city_id());
        params.put("branch_zip_code", info.getBranch_zip_code());
        params.put("branch_phone", info.getBranch_phone());
        params.put("branch_buyer", info.getBranch_buyer());
        params.put("branch_buyer_email", info.getBranch_buyer_email());
        params.put("branch_genre", info.getBranch_genre());
        params.put("branch_store_position", info.getBranch_store_position());
        params.put("note", info.getNote());
        return params;
    }


    /**
     * Callback handed to the activity through showBrands; position indexes styleList.
     */
    public interface OnStyleCheckedListener {
        void onStyleChecked(int position);
    }
}
