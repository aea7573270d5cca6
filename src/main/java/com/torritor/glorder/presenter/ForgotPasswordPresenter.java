/*
 * Handles the forgot-password form: it checks company name, VAT number and email read from the
 * activity, posts them to the retrieve URL, and reports the outcome in a one-button HintDialog. A
 * 999 status triggers a silent re-login followed by a complete retry, including a new validation.
 * Status 1 tells the user the password goes to their email and closes the screen when they press
 * OK. Any other status says the user information does not exist and leaves the form open.
 */
package com.torritor.glorder.presenter;

import android.view.View;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.login.ForgotPasswordActivity;
import com.torritor.glorder.base.BasePresenter;
import com.torritor.glorder.entity.ForgotPwdEntity;
import com.torritor.glorder.entity.SubmitResult;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.net.NetManager;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ToastUtils;
import com.torritor.glorder.view.HintDialog;

import java.util.HashMap;
import java.util.Map;

public class ForgotPasswordPresenter extends BasePresenter {
    private ForgotPasswordActivity activity;

    public ForgotPasswordPresenter(Object activity) {
        super(activity);
    }

    @Override
    protected void attachView(Object view) {
        this.activity = (ForgotPasswordActivity) view;
    }

    /**
     * Validation shows its own toast and aborts; the form is read a second time in
     * buildResetParams.
     */
    public void requestPasswordReset() {
        if (!validateEntity()) {
            return;
        }
        Map<String, String> params = buildResetParams();
        String url = AppUrl.getRetrieveCommandUrl();


        activity.showLoading();
        // This call uses the doPost overload with an extra boolean argument, passed as false,
        // unlike the three-argument calls in the other presenters.
        NetManager.doPost(url, params, false, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                SubmitResult info = JsonParser.parserJson(result, SubmitResult.class);
                if (info != null) {
                    if (info.getStatus() == 999) {
                        LoginFlow.autoLogin(activity, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                requestPasswordReset();
                            }

                            @Override
                            public void onFail(Throwable e) {
                                activity.hideLoading();
                            }
                        });
                    } else {
                        // Any status other than 999 and 1 gets the user-information-not-found
                        // message, so every kind of non-success reply reads the same way.
                        String msg = info.getStatus() == 1 ? LanguageUtils.getLangValueOrRes("the_password_will_be_sent_to_your_email", R.string.the_password_will_be_sent_to_your_email) : LanguageUtils.getLangValueOrRes("user_information_does_not_exist", R.string.user_information_does_not_exist);
                        HintDialog hintDialog = new HintDialog(activity)
                                .hideCancel()
                                .setMessage(msg);
                        // Only a success attaches the finish-on-OK action; after a failure no OK
                        // listener is set and the activity stays open.
                        if (info.getStatus() == 1) {
                            hintDialog.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    activity.finish();
                                }
                            });
                        }
                        hintDialog.show();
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
     * Collects all problems into one newline-separated message, shows it trimmed, and returns true
     * only if none were found; a null entity returns false without a toast. Example: a blank
     * company name and a blank email give two "is empty" lines and false.
     */
    private boolean validateEntity() {
        ForgotPwdEntity entity = activity.collectEntity();
        if (entity == null) {
            return false;
        }
        String errMsg = "";
        if (StringUtils.isEmpty(entity.getCompany_name())) {
            errMsg += LanguageUtils.getLangValueOrRes("company_name", R.string.company_name) + ": " + LanguageUtils.getLangValueOrRes("is_empty", R.string.is_empty) + "\n";
        }

        if (StringUtils.isEmpty(entity.getDuty_paragraph())) {
            errMsg += LanguageUtils.getLangValueOrRes("vat_number", R.string.vat_number) + ": " + LanguageUtils.getLangValueOrRes("is_empty", R.string.is_empty) + "\n";
        }

        String email = entity.getE_mail();

        if (StringUtils.isEmpty(email)) {
            errMsg += LanguageUtils.getLangValueOrRes("mailbox", R.string.mailbox) + ": " + LanguageUtils.getLangValueOrRes("is_empty", R.string.is_empty) + "\n";
        } else if (!StringUtils.isValidEmail(email)) {
            errMsg += LanguageUtils.getLangValueOrRes("e_mail_format", R.string.e_mail_format) + ": " + LanguageUtils.getLangValueOrRes("is_incorrect", R.string.is_incorrect) + "\n";
        }

        ToastUtils.showToast(errMsg.trim());
        return StringUtils.isEmpty(errMsg);
    }

    /**
     * Maps the entity's fields to the server's names: company name to comp_name, duty_paragraph to
     * tax_no, e_mail to email.
     */
    private Map<String, String> buildResetParams() {
        ForgotPwdEntity entity = activity.collectEntity();
        Map<String, String> params = new HashMap<>();
        params.put("comp_name", entity.getCompany_name());
        params.put("tax_no", entity.getDuty_paragraph());
        params.put("email", entity.getE_mail());
        return params;
    }


}
