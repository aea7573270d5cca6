/*
 * Hosts a ProductFragment in the layout's frame, hands it the launching intent's extras, and
 * exposes the bound drawer and right-side frame to other code. A barcode scan starts only after
 * camera permission is granted; its result returns through onActivityResult and goes to the static
 * queryProductByBarcode. That method shows a loading indicator and fetches the product for the
 * code. On status 999 it logs in again and repeats itself, on status 1 it opens
 * ProductInfoActivity with the raw response, and otherwise it shows a server or fallback message.
 * Every outcome hides the indicator except a successful re-login, where the repeated query shows
 * it again and then resolves on its own.
 */
package com.torritor.glorder.activity.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.entity.product.ProductInfo;
import com.torritor.glorder.fragment.product.ProductFragment;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.net.NetManager;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.PermissionUtils;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ToastUtils;

import zxing.activity.CaptureActivity;

public class ProductListActivity extends BaseActivity {
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.right_frame_layout)
    FrameLayout right_frame_layout;

    public ProductListActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        // The fragment's arguments are this activity's intent extras, so whatever the caller put
        // in the launch intent reaches the fragment; with no extras, getExtras returns null and
        // the fragment gets no arguments.
        ProductFragment fragment = new ProductFragment();
        fragment.setArguments(this.getIntent().getExtras());
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();
        // replace, not add, so any fragment already in R.id.frame is removed before this one is
        // shown.
        trans.replace(R.id.frame, fragment);
        trans.commit();
    }

    /**
     * Matched in onActivityResult to recognise the scanner's result among other activity results.
     */
    private final int scanRequestCode =1;
    private String barCode;

    public void requestScanPermission(){
        // The scanner starts only from onGranted; a refusal shows a fixed toast and starts
        // nothing.
        PermissionUtils.requestCameraPermissions(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                startCaptureActivity();
            }

            @Override
            public void onDenied() {
                ToastUtils.showToast("No Permission");
            }
        });
    }

    private void startCaptureActivity() {
        Intent intent = new Intent(this, CaptureActivity.class);
        Bundle scanMode = new Bundle();
        // Passed under the scanMode key for CaptureActivity to read; this activity never reads it
        // back.
        scanMode.putInt("scanMode", 0x100);
        intent.putExtras(scanMode);
        startActivityForResult(intent, scanRequestCode);
    }

    /**
     * Returns the bound drawer, null until binding has run.
     */
    public DrawerLayout getDrawerLayout(){
        return drawer_layout;
    }

    public FrameLayout getRightFrameLayout() {
        return right_frame_layout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as a cancelled scan, returns before the request
        // code is even checked.
        switch (resultCode) {
            case Activity.RESULT_OK:
                break;
            default:
                return;
        }
        if(requestCode == scanRequestCode) {
            Bundle bundle;
            bundle = data.getExtras();
            if (bundle != null) {
                // The scanner returns the code under the "barCode" key. The value is passed on, so
                // the retry after re-login reuses it.
                barCode = bundle.getString("barCode");
                queryProductByBarcode(this, barCode);
            }
        }
    }

    /**
     * Also HomeActivity's lookup of a scanned code.
     */
    public static void queryProductByBarcode(final BaseActivity activity, final String barCode) {
        // When StringUtils.isEmpty reports the code empty, nothing happens: no loading indicator,
        // no request, no message.
        if (!StringUtils.isEmpty(barCode)){
            activity.showLoading();
            // The code is appended unencoded after a /barcode/ segment; for example code 123
            // requests the product info URL followed by /barcode/123.
            String requestUrl = AppUrl.getProductInfoUrl()+ "/barcode/" + barCode;
            NetManager.doGet(requestUrl, new NetCallBack() {
                @Override
                public void onSuccess(String result) {
                    // If the response does not parse to a ProductInfo, the else branch below
                    // treats it like an invalid code.
                    ProductInfo prodDetailsVo = JsonParser.parserJson(result, ProductInfo.class);
                    if (prodDetailsVo != null) {
                        // Status 999: log in again, then repeat the query
                        if (prodDetailsVo.getStatus() == 999) {
                            // On success the same activity and code are queried again, which calls
                            // showLoading anew; on failure the indicator is hidden and no message
                            // is shown.
                            LoginFlow.autoLogin(activity, false, new NetCallBack() {
                                @Override
                                public void onSuccess(String result) {
                                    queryProductByBarcode(activity, barCode);
                                }

                                @Override
                                public void onFail(Throwable throwable) {
                                    activity.hideLoading();
                                }
                            });
                        } else {
                            // Status 1 is the only status that opens the detail screen; any status
                            // other than 1 and 999 shows a message instead.
                            if (prodDetailsVo.getStatus() == 1) {
                                Bundle bundle = new Bundle();
                                // The raw JSON string, not the parsed object, is passed under the
                                // product key, so ProductInfoActivity parses it again.
                                bundle.putString("product", result);
                                LoginFlow.startActivityWithExtras(activity, ProductInfoActivity.class, bundle);
                            } else {
                                // The server's info text is preferred; if empty, the localized
                                // value for the key is shown, with the string resource as the
                                // default.
                                if (!StringUtils.isEmpty(prodDetailsVo.getInfo())){
                                    ToastUtils.showToast(prodDetailsVo.getInfo());
                                }else{
                                    ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_valid_qr_code_scanned", R.string.no_valid_qr_code_scanned));
                                }
                            }
                            // Hidden after both the open and the message branches, but only once
                            // the navigation or toast has been issued.
                            activity.hideLoading();
                        }
                    }else{
                        activity.hideLoading();
                        ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_valid_qr_code_scanned",R.string.no_valid_qr_code_scanned));
                    }
                }

                @Override
                public void onFail(Throwable throwable) {
                    // A network failure only hides the indicator; the user gets no message.
                    activity.hideLoading();
                }
            });
        }
    }
}
