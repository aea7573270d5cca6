/*
 * Resets a password by phone number. The user picks a country, enters a number, requests a
 * verification code, then submits that code with the new password typed twice. requestVerifyCode
 * and resetPassword each validate the form and call the server, and on status 999 they run
 * LoginFlow.autoLogin and then call themselves again. The code response stores registerToken,
 * which buildResetParams sends with the reset, so the token is only set once a code request has
 * returned data. countDownTimer locks the code button for 60 seconds. usernameChanged groups the
 * number with spaces, and those spaces are stripped again before every length check or request.
 */
package com.torritor.glorder.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.Button;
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

public class ForgetPwdActivity extends BaseActivity {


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

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.forget_pwd_tv)
    TextView forget_pwd_tv;
    @BindView(R.id.OK_btn)
    Button ok_btn;

    /**
     * Token taken from the verification-code response. It stays null until a response carries
     * data, and is sent as register_tocken with the reset.
     */
    private String registerToken;
    /**
     * Flags for the two eye icons, flipped on each tap. Both start false, matching the hidden
     * password input types set in initData.
     */
    private boolean passwordVisible = false;
    private boolean passwordAgainVisible = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewUtils.setHeightWithStatusBar(this, top_layout, 43, false);
        ViewUtils.setHeightToStatusBar(this, top_view);

        LanguageUtils.setLangText("forget_pwd", R.string.forget_pwd, title_tv);
        LanguageUtils.setLangText("reset_my_pwd", R.string.reset_my_pwd, forget_pwd_tv);
        LanguageUtils.setLangText("get_captcha", R.string.get_captcha, code_tv);
        LanguageUtils.setLangText("reset_my_pwd", R.string.reset_my_pwd, ok_btn);

        // Defaults to the China entry with a " +86" suffix. checkPhoneNumber and requestVerifyCode
        // compare against this exact localized string, so all three places must build it the same
        // way.
        country_tv.setText(LanguageUtils.getLangValueOrRes("china", R.string.china) + " +86");
        LanguageUtils.setLangHint("pls_enter_captcha", R.string.pls_enter_captcha, code_et);
        LanguageUtils.setLangHint("cellphone_number", R.string.cellphone_number, username_et);
        LanguageUtils.setLangHint("pls_enter_a_6_goto_20_d_pwd", R.string.pls_enter_a_6_goto_20_d_pwd, password_et);
        LanguageUtils.setLangHint("pls_ae_your_pwd_again", R.string.pls_ae_your_pwd_again, check_password_et);

        // Phone keypad for the number field, which usernameChanged then formats with spaces.
        username_et.setInputType(InputType.TYPE_CLASS_PHONE);
        password_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        check_password_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    protected void initView() {

    }

    /**
     * Validates first, then posts. Status 1 hands the username without spaces and the password
     * back to the caller as RESULT_OK extras and closes the screen. Any other status except 999
     * only shows the server message. On 999 it logs in again and reruns the whole method, which
     * re-checks the form and rebuilds the params.
     */
    private void resetPassword() {
        if (checkResetForm()) {
            Map<String, String> map = buildResetParams();
            NetManager.doPost(AppUrl.getResetPasswordUrl(), map, new NetCallBack() {
                @Override
                public void onSuccess(String result) {
                    BaseEntity baseEntity = JsonParser.parserJson(result, NoData.class);
                    if (baseEntity != null) {
                        if (baseEntity.getStatus() == 999) {
                            // session expired: log in again, then retry
                            LoginFlow.autoLogin(context, false, new NetCallBack() {
                                @Override
                                public void onSuccess(String result) {
                                    resetPassword();
                                }

                                @Override
                                public void onFail(Throwable throwable) {
                                    hideLoading();
                                }
                            });
                        } else {
                            if (baseEntity.getStatus() == 1) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("username", username_et.getText().toString().replace(" ", ""));
                                bundle.putString("password", password_et.getText().toString());
                                intent.putExtras(bundle);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                            // Shows the server message for every status except 999, success
                            // included.
                            ToastUtils.showToast(baseEntity.getInfo());
                            hideLoading();
                        }
                    } else {
                        hideLoading();
                    }
                }

                @Override
                public void onFail(Throwable throwable) {
                    hideLoading();
                }
            });
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast appears. For
     * example, a 5-character captcha fails its length check before the password is looked at. The
     * password must be 6 to 12 characters. The match check compares trimmed values, while the
     * length check uses the raw text.
     */
    private boolean checkResetForm() {
        if (country_tv.getText().toString().equals(LanguageUtils.getLangValueOrRes("select_country", R.string.select_country))) {
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("select_country", R.string.select_country));
            return false;
        }
        if (StringUtils.isEditTextEmpty(username_et)) {
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("cellphone_number_cannot_empty", R.string.cellphone_number_cannot_empty));
            return false;
        }
        if (StringUtils.isEditTextEmpty(code_et)) {
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("pls_enter_captcha", R.string.pls_enter_captcha));
            return false;
        }
        if (code_et.getText().toString().length() != 6) {
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("pls_enter_correct_captcha", R.string.pls_enter_correct_captcha));
            return false;
        }
        if (StringUtils.isEditTextEmpty(password_et) || password_et.getText().toString().length() < 6 || password_et.getText().toString().length() > 12) {
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("pwd_must_numbers_and_char", R.string.pwd_must_numbers_and_char));
            return false;
        }
        if (!password_et.getText().toString().trim().equals(check_password_et.getText().toString().trim())) {
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("pwd_inconsistent", R.string.pwd_inconsistent));
            return false;
        }
        if (!checkPhoneNumber()) {
            return false;
        }
        return true;
    }

    /**
     * Removes the spaces that usernameChanged added to the number. Values are trimmed, so leading
     * or trailing spaces in the password are not sent.
     */
    private Map<String, String> buildResetParams() {
        Map<String, String> map = new HashMap<>();
        map.put("user_name", username_et.getText().toString().trim().replace(" ", ""));
        map.put("user_password", password_et.getText().toString().trim());
        map.put("verify", code_et.getText().toString().trim());
        map.put("register_tocken", registerToken);
        return map;
    }

    /**
     * Counts digits without spaces. The China +86 entry needs exactly 11, so "123 4567 8901"
     * passes. Any other country needs at least 8, so a 7-digit number fails.
     */
    private boolean checkPhoneNumber() {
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
     * Checks the country, an empty number and the number length, in that order, before any network
     * call.
     */
    private void requestVerifyCode() {
        if (country_tv.getText().toString().equals(LanguageUtils.getLangValueOrRes("select_country", R.string.select_country))) {
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("select_country", R.string.select_country));
            return;
        } else if (StringUtils.isEditTextEmpty(username_et)) {
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("cellphone_number_is_empty", R.string.cellphone_number_is_empty));
            return;
        } else if (!checkPhoneNumber()) {
            return;
        }
        // Disabled before the request so repeated taps send nothing more. Only onFinish re-enables
        // it, which is why every failure path below calls onFinish directly.
        code_tv.setEnabled(false);

        // mobile_type is 2 for the China entry and 1 otherwise, and only type 1 appends a country
        // code.
        int mobileType;
        if (country_tv.getText().toString().trim().equals(LanguageUtils.getLangValueOrRes("china", R.string.china) + " +86")) {
            mobileType = 2;
        } else {
            mobileType = 1;
        }
        String url = AppUrl.getCodeUrl() + "/mobile/" + username_et.getText().toString().trim().replace(" ", "") + "/mobile_type/" + mobileType + "/type/resetPassword";
        if (mobileType == 1) {
            String country_code = country_tv.getText().toString().trim();
            // Takes the digits after the last '+': "Name +44" gives "44".
            country_code = country_code.substring(country_code.lastIndexOf("+") + 1, country_code.length());
            url += "/country_code/" + country_code;
        }
        NetManager.doGet(url, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                BaseEntity baseEntity = JsonParser.parserJson(result, VerifiyCode.class);
                if (baseEntity != null) {
                    if (baseEntity.getStatus() == 999) {
                        // session expired: log in again, then retry
                        LoginFlow.autoLogin(context, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                requestVerifyCode();
                            }

                            @Override
                            public void onFail(Throwable throwable) {
                                countDownTimer.onFinish();
                                hideLoading();
                            }
                        });
                    } else {
                        // A response with data stores the token and starts the 60 s lockout.
                        // Without data, status 1 still starts the lockout, while any other status
                        // cancels the timer and restores the button at once.
                        if (baseEntity.getData() != null) {
                            registerToken = ((VerifiyCode) baseEntity.getData()).getRegister_tocken();
                            countDownTimer.start();
                        } else {
                            if (baseEntity.getStatus() == 1) {
                                countDownTimer.start();
                            } else {
                                countDownTimer.cancel();
                                countDownTimer.onFinish();
                            }
                        }
                        ToastUtils.showToast(baseEntity.getInfo());
                        hideLoading();
                    }
                } else {
                    countDownTimer.onFinish();
                    hideLoading();
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                countDownTimer.onFinish();
                hideLoading();
            }
        });

    }

    /**
     * Counts 60 s in 1 s steps. Each tick shows whole seconds left on a grey background: 42500 ms
     * remaining shows "42" followed by the retry text. onFinish is also called by hand on
     * failures, to re-enable the button and restore the label and the green background.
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

    /**
     * set password text Visible or invisible
     *
     * @param editText  the password field
     * @param imageView the toggle icon
     * @param role      true visible  false invisible
     */
    private void setPasswordVisible(EditText editText, ImageView imageView, boolean role) {
        // Visible uses the visible-password variation, and hidden goes back to text plus password.
        // Either way the cursor is put back at the end of the text after the input type changes.
        if (role) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            Editable editable = editText.getText();
            Selection.setSelection(editable, editable.length());
            imageView.setImageResource(R.mipmap.visual_pwd);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            Editable editable = editText.getText();
            Selection.setSelection(editable, editable.length());
            imageView.setImageResource(R.mipmap.hide_pwd);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled or failed result leaves the country as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 5 is the request code that selectCountry passes to CountrySelectActivity.
            case 5:
                String country = intent.getExtras().getString("country", "");
                // Switches to the normal text color along with the chosen country text.
                ViewUtils.setTextColorRes(country_tv, R.color.text_normal);
                country_tv.setText(country);
                break;
        }
    }

    @OnClick(R.id.back_btn)
    void back() {
        finish();
    }

    @OnClick(R.id.country_layout)
    void selectCountry() {
        Intent intent = new Intent(context, CountrySelectActivity.class);
        startActivityForResult(intent, 5);
    }

    @OnClick(R.id.code_tv)
    void selectCode() {
        requestVerifyCode();
    }

    @OnClick({R.id.pwd_display_iv, R.id.pwd_again_display_iv})
    void pwdDisplayClick(ImageView imageView) {
        // Each icon flips only its own flag, so the two fields toggle independently.
        switch (imageView.getId()) {
            case R.id.pwd_again_display_iv:
                passwordAgainVisible = !passwordAgainVisible;
                setPasswordVisible(check_password_et, imageView, passwordAgainVisible);
                break;
            case R.id.pwd_display_iv:
                passwordVisible = !passwordVisible;
                setPasswordVisible(password_et, imageView, passwordVisible);
                break;
        }
    }

    @OnClick(R.id.OK_btn)
    void submitClick() {
        resetPassword();
    }

    // formats the phone number as "xxx xxxx xxxx" while typing
    @OnTextChanged(R.id.username_et)
    void usernameChanged(CharSequence cs, int start, int before, int count) {
        if (cs == null || cs.length() == 0) {
            return;
        }
        // Keeps characters at index 3 and 8, the separator slots, plus every non-space character.
        // A space is inserted whenever the result reaches length 4 or 9 without one there. Typing
        // '4' after "123" gives cs "1234": index 3 is kept, sb reaches length 4, and a space goes
        // before the last character, giving "123 4".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cs.length(); i++) {
            if (i == 3 || i == 8 || cs.charAt(i) != ' ') {
                sb.append(cs.charAt(i));
                if (sb.length() == 4 || sb.length() == 9) {
                    if (sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
        }
        // If the text is already formatted, sb equals cs and nothing happens, which also ends the
        // second call that setText below triggers. Cursor: start+1 is just after the typed
        // character. It moves one further when a space sits at start while typing (before 0), and
        // one back when deleting. In the trace, start is 3, before is 0 and sb[3] is a space, so
        // the cursor goes to 5, the end of "123 4".
        if (!sb.toString().equals(cs.toString())) {
            int newLength = start + 1;
            if (sb.charAt(start) == ' ') {
                if (before == 0) {
                    newLength += 1;
                } else {
                    newLength -= 1;
                }
            } else if (before == 1) {
                newLength -= 1;
            }
            username_et.setText(sb.toString());
            username_et.setSelection(newLength);
        }
    }
}
