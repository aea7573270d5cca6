/*
 * Drives phone-number registration: the user picks a country on a child screen, types a phone
 * number that is regrouped live with spaces, requests a captcha by GET, and then submits the form
 * by POST. The captcha response supplies registerToken, which submit later sends, and starts a
 * 60-second countdown on the captcha button. Both requests log in again through
 * LoginFlow.autoLogin when the server answers status 999, and then rerun themselves. When
 * registration returns status 1, the screen hands the stripped phone number and the password back
 * to its caller and finishes. Country state is read from the text of country_tv, compared with
 * localized strings.
 */
package com.torritor.glorder.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.CountrySelectActivity;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.entity.BaseEntity;
import com.torritor.glorder.entity.NoData;
import com.torritor.glorder.entity.VerifiyCode;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.net.NetManager;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ToastUtils;
import com.torritor.glorder.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisteredActivity extends BaseActivity {
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.country_tv)
    TextView country_tv;
    @BindView(R.id.code_tv)
    TextView code_tv;
    @BindView(R.id.username_et)
    EditText username_et;
    @BindView(R.id.code_et)
    EditText code_et;
    @BindView(R.id.password_et)
    EditText password_et;
    @BindView(R.id.check_password_et)
    EditText check_password_et;
    /**
     * Set only from the captcha response data and sent as register_tocken on submit; it stays null
     * until a captcha response carries data.
     */
    private String registerToken;//注册token
    /**
     * Masking state of each password field, flipped by showPwd; both start false to match the
     * masked input types set in initData.
     */
    private boolean pwdVisible = false;
    private boolean pwdAgainVisible = false;

    /**
     * Runs 60000 ms with a tick each 1000 ms, so the label counts down, e.g. 59000 / 1000 = 59
     * followed by the retry text. requestCode disables the button before the request, and onFinish
     * is what enables it again.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            code_tv.setText(millisUntilFinished / 1000 + getString(R.string.retry));
            code_tv.setBackgroundResource(R.drawable.corner_grey);
        }

        @Override
        public void onFinish() {
            code_tv.setEnabled(true);
            code_tv.setText(LanguageUtils.getLangValueOrRes("get_captcha", R.string.get_captcha));
            code_tv.setBackgroundResource(R.drawable.corner_green);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registered;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Sizes the top bar and the spacer view against the status bar height, so the header
        // clears the status bar.
        ViewUtils.setHeightWithStatusBar(this, top_layout, 43, false);
        ViewUtils.setHeightToStatusBar(this, top_view);
        // The phone keypad goes on the username field; both password fields start masked, matching
        // pwdVisible and pwdAgainVisible being false.
        username_et.setInputType(InputType.TYPE_CLASS_PHONE);
        password_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        check_password_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    protected void initView() {

    }

    /**
     * Regroups the number as 3-4-4 with spaces at positions 3 and 8. Characters at those positions
     * are kept even if they are spaces, and spaces elsewhere are dropped. When the builder reaches
     * length 4 or 9 with a non-space last character, a space goes in before it. Example: typing
     * "1" after "138" gives "1381", which becomes "138 1".
     */
    @OnTextChanged(value = R.id.username_et, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void usernameChanged(CharSequence sequence, int start, int before, int count) {
        if (sequence == null || sequence.length() == 0) return;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < sequence.length(); i++) {
            if (i == 3 || i == 8) {
                stringBuilder.append(sequence.charAt(i));
            } else if (sequence.charAt(i) != ' ') {
                stringBuilder.append(sequence.charAt(i));
            }
            if ((stringBuilder.length() == 4 || stringBuilder.length() == 9) && stringBuilder.charAt(stringBuilder.length() - 1) != ' ') {
                stringBuilder.insert(stringBuilder.length() - 1, ' ');
            }
        }
        // Only rewrites when the grouping changed. setText fires this callback again, and the
        // equality test ends that second pass. Trace for typing at start 3 with before 0: index
        // starts at 4, the space now at 3 pushes it to 5, which is the end of "138 1". A plain
        // deletion (before 1) moves the cursor back one instead.
        if (!stringBuilder.toString().equals(sequence.toString())) {
            int index = start + 1;
            if (stringBuilder.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (before == 1) {
                    index--;
                }
            }
            username_et.setText(stringBuilder.toString());
            username_et.setSelection(index);
        }
    }

    @OnClick({R.id.code_tv})
    void codeClick() {
        requestCode();
    }

    @OnClick({R.id.back_btn})
    void back() {
        finish();
    }

    /**
     * Validates, builds the form and posts it. On status 999 it logs in again and reruns the whole
     * of submit, including validation. Any other status shows the server's info text as a toast.
     */
    @OnClick({R.id.OK_btn})
    void submit() {
        if (!validateInput()) {
            return;
        }

        Map<String, String> paramsMap = buildRegisterParams();

        NetManager.doPost(AppUrl.getRegisterUrl(), paramsMap, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                BaseEntity entity = JsonParser.parserJson(result, NoData.class);
                if (entity != null) {
                    if (entity.getStatus() == 999) {
                        LoginFlow.autoLogin(context, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                submit();
                            }

                            @Override
                            public void onFail(Throwable ex) {
                                hideLoading();
                            }
                        });
                    } else {
                        if (entity.getStatus() == 1) {
                            // Returns the login credentials to the caller. The username has its
                            // spaces stripped and the password is trimmed, the same way
                            // buildRegisterParams sends them.
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("username", username_et.getText().toString().replace(" ", ""));
                            bundle.putString("password", password_et.getText().toString().trim());
                            intent.putExtras(bundle);
                            RegisteredActivity.this.setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                        ToastUtils.showToast(entity.getInfo());
                        hideLoading();
                    }
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onFail(Throwable ex) {
                hideLoading();
            }
        });
    }

    /**
     * Checks run in order, and the first failure shows its toast and returns false. An unchosen
     * country is detected because country_tv still shows the placeholder text. The captcha must be
     * exactly 6 characters. The password length limit of 6 to 12 is measured untrimmed, while the
     * match with the second field compares trimmed text. validatePhone runs last and shows its own
     * toast.
     */
    private boolean validateInput() {
        if (country_tv.getText().toString().equals(LanguageUtils.getLangValueOrRes("select_country", R.string.select_country))) {
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("select_country", R.string.select_country));
            return false;
        }
        if (StringUtils.isEditTextEmpty(username_et)) {
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("cellphone_number_cannot_empty", R.string.cellphone_number_cannot_empty));
            return false;
        } else if (StringUtils.isEditTextEmpty(code_et)) {
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("pls_enter_captcha", R.string.pls_enter_captcha));
            return false;
        } else if (code_et.getText().toString().length() != 6) {
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("pls_enter_correct_captcha", R.string.pls_enter_correct_captcha));
            return false;
        } else if (StringUtils.isEditTextEmpty(password_et) || password_et.getText().toString().length() < 6 || password_et.getText().toString().length() > 12) {
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("pwd_must_numbers_and_char", R.string.pwd_must_numbers_and_char));
            return false;
        } else if (!(password_et.getText().toString().trim().equals(check_password_et.getText().toString().trim()))) {
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("pwd_inconsistent", R.string.pwd_inconsistent));
            return false;
        } else if (!validatePhone()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 构建请求参数
     */

    private Map<String, String> buildRegisterParams() {
        Map<String, String> map = new HashMap<>();
        map.put("user_name", username_et.getText().toString().trim().replace(" ", ""));
        // mobile_type is "2" only when the country text equals the localized China name plus "
        // +86", and "1" otherwise. requestCode and validatePhone make the same test.
        map.put("mobile_type", country_tv.getText().toString().equals(LanguageUtils.getLangValueOrRes("china", R.string.china) + " +86") ? "2" : "1");
        map.put("verify", code_et.getText().toString().trim());
        map.put("register_tocken", registerToken);
        map.put("user_password", password_et.getText().toString().trim());
        map.put("user_password_confirm", check_password_et.getText().toString().trim());
        map.put("register_type", "2");
        return map;
    }

    /**
     * Guards on the country, a non-empty number and validatePhone before anything is sent. The
     * button is disabled before the request so repeated taps are ignored. Every failure path
     * enables it again, while the success path leaves that to the countdown. Example URL for China
     * and "138 1234 5678": code URL + /mobile/13812345678/mobile_type/2.
     */
    private synchronized void requestCode() {
        if (country_tv.getText().toString().equals(LanguageUtils.getLangValueOrRes("select_country", R.string.select_country))) {
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("select_country", R.string.select_country));
            return;
        }
        if (StringUtils.isEditTextEmpty(username_et)) {
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("cellphone_number_is_empty", R.string.cellphone_number_is_empty));
            return;
        }

        if (!validatePhone()) {
            return;
        }

        code_tv.setEnabled(false);
        int mobile_type;
        if (country_tv.getText().toString().trim().equals(LanguageUtils.getLangValueOrRes("china", R.string.china) + " +86")) {
            mobile_type = 2;
        } else {
            mobile_type = 1;
        }
        String url = AppUrl.getCodeUrl() + "/mobile/" + username_et.getText().toString().trim().replace(" ", "") + "/mobile_type/" + mobile_type;
        if (mobile_type == 1) {
            String countryCode = country_tv.getText().toString().trim();
            // The country code is the text after the last '+', e.g. "Hong Kong +852" gives "852".
            // Text without a '+' gives lastIndexOf -1, so the whole string is used.
            countryCode = countryCode.substring(countryCode.lastIndexOf("+") + 1, countryCode.length());
            url = url + "/country_code/" + countryCode;

        }

        NetManager.doGet(url, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                BaseEntity entity = JsonParser.parserJson(result, VerifiyCode.class);
                if (entity != null) {
                    if (entity.getStatus() == 999) {
                        // A fresh login retries the captcha request from the top. A failed login
                        // enables the button again, since no countdown will run.
                        LoginFlow.autoLogin(context, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                requestCode();
                            }

                            @Override
                            public void onFail(Throwable ex) {
                                code_tv.setEnabled(true);
                                hideLoading();
                            }
                        });
                    } else {
                        if (entity.getData() != null) {
                            // Stored whenever the response carries data, whatever its status, so a
                            // later submit sends the latest token.
                            registerToken = ((VerifiyCode) entity.getData()).getRegister_tocken();
                        }

                        // Status 1 starts the countdown. Any other status cancels it and calls
                        // onFinish directly to enable the button and restore its label at once.
                        if (entity.getStatus() == 1) {
                            countDownTimer.start();
                        } else {
                            countDownTimer.cancel();
                            countDownTimer.onFinish();
                        }
                        ToastUtils.showToast(entity.getInfo());
                        hideLoading();
                    }
                } else {
                    code_tv.setEnabled(true);
                    hideLoading();
                }
            }

            @Override
            public void onFail(Throwable ex) {
                code_tv.setEnabled(true);
                hideLoading();
            }
        });
    }

    /**
     * Request code 5 is the one onActivityResult matches to read the chosen country.
     */
    @OnClick(R.id.country_layout)
    void selectCountry() {
        Intent intent = new Intent(context, CountrySelectActivity.class);
        startActivityForResult(intent, 5);
    }

    /**
     * For the China choice, the number without spaces must be exactly 11 characters, e.g. "138
     * 1234 5678" becomes 11 and passes. For any other country it must be longer than 7 characters.
     */
    private boolean validatePhone() {
        if (country_tv.getText().toString().trim().equals(LanguageUtils.getLangValueOrRes("china", R.string.china) + " +86")) {
            if (username_et.getText().toString().replace(" ", "").length() != 11) {
                ToastUtils.showToast(LanguageUtils.getLangValueOrRes("cellphone_number_is_wrong", R.string.cellphone_number_is_wrong));
                return false;
            }
        } else {
            if (username_et.getText().toString().replace(" ", "").length() <= 7) {
                ToastUtils.showToast(LanguageUtils.getLangValueOrRes("cellphone_number_is_wrong", R.string.cellphone_number_is_wrong));
                return false;
            }
        }
        return true;
    }

    /**
     * Each eye icon flips only its own flag and field, so the two password fields toggle
     * independently.
     */
    @OnClick({R.id.pwd_display_iv, R.id.pwd_again_display_iv})
    void showPwd(ImageView view) {
        switch (view.getId()) {
            case R.id.pwd_display_iv:
                pwdVisible = !pwdVisible;
                setPasswordVisible(password_et, view, pwdVisible);
                break;
            case R.id.pwd_again_display_iv:
                pwdAgainVisible = !pwdAgainVisible;
                setPasswordVisible(check_password_et, view, pwdAgainVisible);
                break;
        }
    }

    /**
     * Changing the input type can move the cursor, so the selection is placed back at the end of
     * the text. The icon shows the new state.
     */
    private void setPasswordVisible(EditText editText, ImageView view, boolean isShow) {
        if (isShow) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        Editable eEditable = editText.getText();
        Selection.setSelection(eEditable, eEditable.length());
        ViewUtils.setImageRes(view, isShow ? R.mipmap.visual_pwd : R.mipmap.hide_pwd);
    }

    /**
     * Cancelled results are ignored. For request 5, the chosen country replaces the placeholder
     * text and gets the normal color, which lets the country checks in validateInput and
     * requestCode pass. The "country" extra defaults to an empty string.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 5:
                String country = data.getExtras().getString("country", "");
                ViewUtils.setTextColorRes(country_tv, R.color.text_normal);
                country_tv.setText(country);
                break;
            default:
                break;
        }
    }

}
