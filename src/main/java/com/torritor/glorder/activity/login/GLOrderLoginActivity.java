/*
 * Shows a password-style code entry screen, logs in with a typed or scanned code, then routes to
 * the next screen based on the launching intent. A typed code comes through login and a scanned
 * one through onActivityResult; both call doLogin. doLogin's isManual flag decides whether a
 * failure clears the field and reopens the keyboard. On success, onLoginSuccess reads extras from
 * the current intent, which onNewIntent keeps current, and opens order details, the home screen or
 * the brand selector. The loading indicator that doLogin shows is hidden on failure or at the end
 * of onLoginSuccess.
 */
package com.torritor.glorder.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TextKeyListener;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.glorder.R;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.entity.brand.BrandSelectorRs;
import com.torritor.glorder.entity.language.Data;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.util.FontUtils;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.PermissionUtils;
import com.torritor.glorder.util.StatusBarUtil;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ToastUtils;
import com.torritor.glorder.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import zxing.activity.CaptureActivity;

public class GLOrderLoginActivity extends BaseActivity {
    @BindView(R.id.shop_code_et)
    EditText shop_code_et;
    @BindView(R.id.login_scan_ib)
    ImageButton mLoginScanIb;
    @BindView(R.id.apply_code_tv)
    TextView apply_code_tv;
    @BindView(R.id.tv_login_title_tag)
    TextView tv_login_title_tag;
    @BindView(R.id.tv_login_pwd_tag)
    TextView tv_login_pwd_tag;
    @BindView(R.id.tv_login_pwd)
    TextView tv_login_pwd;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_login_forgot_pws_tag)
    TextView tv_login_forgot_pws_tag;


    /**
     * Request code for the scanner activity. As a final int with a constant initializer it is a
     * compile-time constant, so it can serve as a case label in onActivityResult.
     */
    private final int scanRequestCode = 1;
    private List<Data> languageData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worder_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_login_title_tag.setText("FASHION GROUP");

        // Each call pairs a language key with a string resource for the same text; the Upper
        // variants are used for the two link-style labels.
        LanguageUtils.setLangText("password", R.string.password, tv_login_pwd_tag);
        LanguageUtils.setLangHint("password", R.string.password, shop_code_et);
        LanguageUtils.setLangText("log_in", R.string.log_in, tv_login_pwd);
        LanguageUtils.setLangUpperText("apply_code", R.string.apply_code, apply_code_tv);
        LanguageUtils.setLangUpperText("forgot_your_password", R.string.forgot_your_password, tv_login_forgot_pws_tag);


        // Masks the typed code like a password, while the key listener below controls which
        // keyboard appears.
        shop_code_et.setTransformationMethod(new PasswordTransformationMethod());

        tv_login_title_tag.setTypeface(FontUtils.getGothamMediumFont(context));
        // The listener accepts general text with no auto-capitalisation but reports
        // TYPE_CLASS_PHONE, so the soft keyboard opens as a phone keypad.
        shop_code_et.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, true) {
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }
        });
        // Shown as "V" followed by the version name, for example "V1.2.0".
        tv_version.setText("V" + StatusBarUtil.getVersionName(context));
    }

    @Override
    protected void initView() {
        ViewUtils.showSoftInput2(this, shop_code_et);
    }

    @OnClick(R.id.tv_login_pwd)
    void login() {
        // An empty field only shows a prompt and no request is made.
        String code = shop_code_et.getText().toString();
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("pls_enter_pwd", R.string.pls_enter_pwd));
        } else {
            doLogin(code, true);
        }
    }

    @OnClick(R.id.ll_apply_code)
    void applyCode() {
        startActivity(new Intent(this, ApplyCodeActivity.class));
    }

    @OnClick(R.id.login_scan_ib)
    void loginScan() {
        PermissionUtils.requestCameraPermissions(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                startScan();
            }

            @Override
            public void onDenied() {
                ToastUtils.showToast("No Permission");
            }
        });
    }

    @OnClick(R.id.tv_login_forgot_pws_tag)
    void forgotPassword() {
        startActivity(new Intent(context, ForgotPasswordActivity.class));
    }

    private void startScan() {
        Intent intent = new Intent(context, CaptureActivity.class);
        Bundle bundle = new Bundle();
        //设置扫描识别码类型
        bundle.putInt("scanMode", 512);
        intent.putExtras(bundle);
        startActivityForResult(intent, scanRequestCode);
    }

    /**
     * isManual is true for typed codes and false for scanned ones; it changes only how a failure
     * is handled.
     */
    private void doLogin(String code, boolean isManual) {
        showLoading();
        LoginFlow.login(this, code, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                onLoginSuccess();
            }

            @Override
            public void onFail(Throwable ex) {
                // A field clear, and a keyboard reopen 200 ms later, happen only when a typed
                // attempt fails with a non-null exception; a failed scan leaves the field as it
                // was.
                if (ex != null && isManual) {
                    shop_code_et.setText("");
                    shop_code_et.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ViewUtils.showSoftInput2(GLOrderLoginActivity.this, shop_code_et);
                        }
                    }, 200);
                }
                hideLoading();
                AppPrefs.setForciblyUpdate(false);
            }
        });
    }

    /**
     * Routing order: an order id in the intent comes first, then a style id of "0", then any other
     * style id, which needs an extra brand lookup before navigating.
     */
    private void onLoginSuccess() {
        // 打印
        Bundle bundle = getIntent().getExtras();
        // Builds one debug line from all extras, reading "isLoadData" as a boolean and every other
        // key as a string.
        if (bundle != null) {
            String bundleS = "GLOrderLoginActivity: ";
            for (String key : bundle.keySet()) {
                if ("isLoadData".equals(key)) {
                    bundleS += key + ": " + bundle.getBoolean(key) + "-------";
                } else {
                    bundleS += key + ": " + bundle.getString(key) + "-------";
                }
            }
            Log.d("GLOrderLoginActivity", "getIntent: " + bundleS);
        }

        // Cleared before navigating so the code is not left in the field when the user comes back.
        shop_code_et.setText("");
        //getui 推送消息跳过来
        String from = getIntent().getStringExtra("from");
        String order_id = getIntent().getStringExtra("order_id");
        final String style_id = getIntent().getStringExtra("style_id");
        // Only intents whose "from" extra is "getui" go to a specific target; every other launch
        // goes to the brand selector.
        if ("getui".equals(from)) {
            if (!StringUtils.isEmpty(order_id)) {//单据详情
                // "status" is put on the same intent so that openOrderInfo receives it together
                // with order_id.
                getIntent().putExtra("status", "offline");
                LoginFlow.openOrderInfo(context, getIntent(), true);

            } else if ("0".equals(style_id)) {//母账号，当前切换为主页
                LoginFlow.openBrandSelector(this, new Intent(), true);
            } else {//子账号
                // selectBrand reports through a callback. On success it stores the shop id, name
                // and logo path, then opens order details or home. finish is called in both
                // outcomes.
                LoginFlow.selectBrand(context, style_id, true, new LoginFlow.BrandSelectCallback() {
                    @Override
                    public void onBrandResult(boolean success, BrandSelectorRs selectorRs) {
                        if (success && selectorRs != null) {
                            AppPrefs.setShopSysId(style_id);
                            AppPrefs.setShopSysName(selectorRs.getPv_name_fr());
                            AppPrefs.setShopLogoPath(selectorRs.getHome_page());

                            if (!StringUtils.isEmpty(order_id)) {//单据详情
                                getIntent().putExtra("status", "offline");
                                LoginFlow.openOrderInfo(context, getIntent(), true);
                            } else {
                                LoginFlow.openHome(context, getIntent(), true);
                            }
                            finish();
                        } else {//当前切换为主页，则切换为品牌选择界面
                            LoginFlow.openBrandSelector(context, new Intent(), true);
                            finish();
                        }
                    }
                });
            }
        } else {
            LoginFlow.openBrandSelector(this, new Intent(), true);
        }
        // This runs as soon as the branches have started, so in the brand lookup case the loading
        // indicator is hidden before the callback arrives.
        hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped before the request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case scanRequestCode:
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // The scanned value is read from the "barCode" extra and logged in with
                    // isManual false.
                    doLogin(bundle.getString("barCode"), false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        //自动聚焦弹出键盘
        ViewUtils.requestEditFocus(shop_code_et);
        // Focus is requested at once and the keyboard is shown 200 ms later, so the keyboard
        // request follows the focus change.
        shop_code_et.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtils.showSoftInput2(GLOrderLoginActivity.this, shop_code_et);
            }
        }, 200);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes onLoginSuccess read the extras of the newest launch
        // rather than the first one.
        setIntent(intent);
    }

}
