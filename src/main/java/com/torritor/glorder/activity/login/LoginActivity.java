/*
 * Handles the username and password login screen: it lays out the header, restores a remembered
 * user name, checks both fields, sends the login request and routes on the reply status.
 * Registration and password reset are started for a result. When either returns OK, its username
 * and password fill the fields and a login starts at once. rememberUserName is toggled on screen,
 * but it is written to preferences only after a successful login, together with the logged-in
 * user.
 */
package com.torritor.glorder.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.torritor.glorder.R;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.entity.BaseEntity;
import com.torritor.glorder.entity.ErrorInfo;
import com.torritor.glorder.entity.login.LoginInfo;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.net.NetManager;
import com.torritor.glorder.util.DimensionUtil;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ToastUtils;
import com.torritor.glorder.util.ViewUtils;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.login_content_ll)
    LinearLayout mLoginContentLl;
    @BindView(R.id.user_et)
    EditText user_et;
    @BindView(R.id.edit_delete_iv)
    ImageView edit_delete_iv;
    @BindView(R.id.pwd_et)
    EditText pwd_et;
    @BindView(R.id.pwd_display_iv)
    ImageView pwd_display_iv;
    @BindView(R.id.remeber_account_iv)
    ImageView remeber_account_iv;
    @BindView(R.id.forget_pwd_tv)
    TextView forget_pwd_tv;

    private String secretKey = "YOUR_SECRET_KEY";
    private boolean pwdVisible = false;
    /**
     * In-memory state of the check box; loaded in initView and saved only after a successful
     * login.
     */
    private boolean rememberUserName = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        forget_pwd_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Header height is set together with the status bar handling. The content block gets 48 dp
        // side margins and a top margin equal to the status bar height.
        int height = 220;
        ViewUtils.setHeightWithStatusBar(this, top_layout, height, false);
        int statusBarHeight = ViewUtils.getStatusBarHeight(this);
        int paddingLeft = DimensionUtil.dpToPx(48.0F);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(paddingLeft,statusBarHeight,paddingLeft,0);
        mLoginContentLl.setLayoutParams(params);
    }

    @Override
    protected void initView() {
        // A user name is filled in only if the remember flag was saved as true at an earlier
        // successful login.
        rememberUserName = AppPrefs.isRememberUserName();
        if (rememberUserName) {
            ViewUtils.setTextWithCursorAtEnd(user_et, AppPrefs.getUserName());
        }
        ViewUtils.setImageRes(remeber_account_iv, rememberUserName ? R.mipmap.check_on : R.mipmap.check_off);
    }

    private void doLogin(String userName, String pwd) {
        // checkInput reads the EditTexts, not the arguments, so callers must put the values into
        // the fields first, as onActivityResult does.
        if (!checkInput()) return;

        showLoading();
        NetManager.login(userName, pwd, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                hideLoading();
                BaseEntity entity = JsonParser.parserJson(result, LoginInfo.class);
                // Status 1 saves the remember flag and the login user, then opens shop selection.
                // Status 2 opens CodeFailActivity. Any other parsed status shows the reply's info
                // text.
                if (entity != null && entity.getStatus() == 1) {
                    AppPrefs.setRememberUserName(rememberUserName);
                    AppPrefs.saveLoginUser(((LoginInfo) entity.getData()).getLogin_user());
                    LoginFlow.startActivity(context, ShopSelectActivity.class);
                } else if (entity != null && entity.getStatus() == 2) {
                    LoginFlow.startActivity(context, CodeFailActivity.class);

                } else if (entity != null) {
                    ToastUtils.showToast(entity.getInfo());
                }
                // The response is parsed again as ErrorInfo, so a status 2 reply that did not
                // parse as LoginInfo still opens CodeFailActivity.
                ErrorInfo errorInfo = JsonParser.parserJson(result, ErrorInfo.class);
                if (entity == null && errorInfo != null &&  errorInfo.getStatus() == 2) {
                    LoginFlow.startActivity(context, CodeFailActivity.class);
                }
            }

            @Override
            public void onFail(Throwable ex) {
                // A failure only hides the indicator; no message is shown here.
                hideLoading();
            }
        });
    }

    private boolean checkInput() {
        // The user name is checked first, so when both fields are empty only the user name prompt
        // appears.
        if (StringUtils.isEditTextEmpty(user_et)) {
            ToastUtils.showToast(getString(R.string.pls_enter_user_name));
            return false;
        }
        if (StringUtils.isEditTextEmpty(pwd_et)) {
            ToastUtils.showToast(getString(R.string.pls_enter_pwd));
            return false;
        }
        return true;
    }

    @OnClick(R.id.pwd_display_iv)
    void checkShowPwd() {
        pwdVisible = !pwdVisible;
        if (pwdVisible) {
            // Visible mode uses the visible-password variation so the text shows plainly; hidden
            // mode restores the text class with password masking.
            pwd_et.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            pwd_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Changing the input type can move the caret, so it is put back at the end of the current
        // text.
        Editable editable = pwd_et.getText();
        Selection.setSelection(editable, editable.length());
        ViewUtils.setImageRes(pwd_display_iv, pwdVisible ? R.mipmap.visual_pwd : R.mipmap.hide_pwd);
    }

    @OnTextChanged(value = R.id.user_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void userChanged(Editable editable) {
        // The clear icon shows only while the user name field has text.
        ViewUtils.setVisible(edit_delete_iv, !StringUtils.isEditTextEmpty(user_et));
    }

    @OnClick(R.id.edit_delete_iv)
    void clearUserClick() {
        user_et.setText("");
        edit_delete_iv.setVisibility(View.GONE);
    }

    @OnClick(R.id.remeber_account_layout)
    void setAutoLogin() {
        // Only the in-memory flag changes here; nothing is saved until a login succeeds.
        rememberUserName = !rememberUserName;
        ViewUtils.setImageRes(remeber_account_iv, rememberUserName ? R.mipmap.check_on : R.mipmap.check_off);
    }

    @OnClick(R.id.login_btn)
    void submitClick() {
        // Both values are trimmed before sending, so " user " is sent as "user".
        doLogin(user_et.getText().toString().trim(), pwd_et.getText().toString().trim());
    }

    @OnClick(R.id.register_btn)
    void registerClick() {
        // Request code 3 marks registration, and onActivityResult handles it the same way as code
        // 4.
        startActivityForResult(new Intent(context, RegisteredActivity.class), 3);
    }

    @OnClick(R.id.forget_pwd_tv)
    void forgetPwdClick() {
        startActivityForResult(new Intent(context, ForgetPwdActivity.class), 4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Any other request code is ignored, even with RESULT_OK.
        if (requestCode != 3 && requestCode != 4) {
            return;
        }

        Bundle bundle = intent.getExtras();
        // Missing extras default to empty strings, in which case checkInput shows a prompt instead
        // of sending a request.
        String user = bundle.getString("username", "");
        String pwd = bundle.getString("password", "");
        // The fields are filled before doLogin because its check reads them, not the arguments.
        ViewUtils.setTextWithCursorAtEnd(user_et, user);
        ViewUtils.setTextWithCursorAtEnd(pwd_et, pwd);
        doLogin(user, pwd);
    }
}
