/*
 * Routes an incoming intent to login, the brand selector, the order page or home. initView checks
 * for a saved shop command, logs in automatically unless isLoadData is true, and then calls
 * jumpToNextPage. jumpToNextPage compares the style_id extra with the saved shop system id, saves
 * brand details when a new style is chosen, and schedules this activity to finish. Each page it
 * opens receives this intent or its extras.
 */
package com.torritor.glorder.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.login.BrandSelectorActivity;
import com.torritor.glorder.activity.login.GLOrderLoginActivity;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.entity.brand.BrandSelectorRs;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.util.ActivityStack;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ToastUtils;

public class JumpActivity extends BaseActivity {
	@BindView(R.id.ll_jump_bg)
	LinearLayout ll_jump_bg;


	@Override
	protected int getLayoutId() {
		return R.layout.activity_jump;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}
    
    @Override
    protected void initView() {
        // 记录传入参数
        Bundle extras = getIntent().getExtras();
        // isLoadData is read with getBoolean because it is a boolean extra, and getString would
        // give null for it; every other extra is logged as a string.
        if (extras != null) {
            String info = "JumpActivity: ";
            for (String key : extras.keySet()) {
                if ("isLoadData".equals(key)) {
                    info += key + ": " + extras.getBoolean(key) + "-------";
                } else {
                    info += key + ": " + extras.getString(key) + "-------";
                }
            }
            Log.d("JumpActivity", "getIntent: " + info);
        }
        // An empty saved shop command is treated as not logged in.
        if (StringUtils.isEmpty(AppPrefs.getShopCommand())) {
            // 未登录：先关闭已有的登录页，再跳转登录
            ActivityStack.getInstance().finishActivitiesByClass(GLOrderLoginActivity.class);
            LoginFlow.openLoginWithBundle(context, getIntent().getExtras());
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("please_log_in_first", R.string.please_log_in_first));
        } else {
            // 已登录：数据已加载则直接跳转，否则先自动登录再跳转
            if (getIntent().getBooleanExtra("isLoadData", false)) {
                jumpToNextPage();
            } else {
                // Without isLoadData, jumpToNextPage runs only after autoLogin succeeds; on
                // failure the user sees the wrong-credentials message and the login page opens
                // with the same extras.
                LoginFlow.autoLogin(context, true, new NetCallBack() {
                    @Override
                    public void onSuccess(String jsonString) {
                        jumpToNextPage();
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        ToastUtils.showToast(LanguageUtils.getLangValueOrRes("login_failed_username_or_pwd_wrong", R.string.login_failed_username_or_pwd_wrong));
                        LoginFlow.openLoginWithBundle(context, getIntent().getExtras());
                    }
                });
            }
        }
    }

    /**
     * Three cases by saved shop system id: none saved, saved and equal to style_id, saved and
     * different. A style_id of "0" never triggers selectBrand; a missing style_id does, since it
     * is neither "0" nor equal to the saved id.
     */
    private void jumpToNextPage() {
        // 根据风格和订单参数决定跳转的页面
        String styleId = getIntent().getStringExtra("style_id");
        String orderId = getIntent().getStringExtra("order_id");
        if (StringUtils.isEmpty(AppPrefs.getShopSysId())) {
            // With no saved brand, style "0" leaves nothing to select, so the brand selector opens
            // and the user is told to pick a style.
            if ("0".equals(styleId)) {
                LoginFlow.openBrandSelector(context, getIntent(), true);
                ToastUtils.showToast("请先选择风格");
            } else {
                LoginFlow.selectBrand(context, styleId, true, new LoginFlow.BrandSelectCallback() {
                    @Override
                    public void onBrandResult(boolean success, BrandSelectorRs selectorRs) {
                        // On success the chosen style becomes the saved brand with its name and
                        // home-page logo, and an order_id leads to the order page with status
                        // offline, otherwise home. On failure the selector opens unless it is
                        // already the top activity, so a second one is not stacked.
                        if (success && selectorRs != null) {
                            AppPrefs.setShopSysId(styleId);
                            AppPrefs.setShopSysName(selectorRs.getPv_name_fr());
                            AppPrefs.setShopLogoPath(selectorRs.getHome_page());
                            if (!StringUtils.isEmpty(orderId)) {
                                getIntent().putExtra("status", "offline");
                                LoginFlow.openOrderInfo(context, getIntent(), true);
                            } else {
                                LoginFlow.openHome(context, getIntent(), true);
                            }
                        } else if (!(ActivityStack.getInstance().getTopActivity() instanceof BrandSelectorActivity)) {
                            LoginFlow.openBrandSelector(context, getIntent(), true);
                        }
                    }
                });
            }
        } else if (AppPrefs.getShopSysId().equals(styleId)) {
            if (!StringUtils.isEmpty(orderId)) {
                LoginFlow.openOrderInfo(context, getIntent(), true);
            } else {
                LoginFlow.openHome(context, getIntent(), true);
            }
        } else {
            if ("0".equals(styleId)) {
                LoginFlow.openHome(context, getIntent(), true);
            } else {
                LoginFlow.selectBrand(context, styleId, true, new LoginFlow.BrandSelectCallback() {
                    @Override
                    public void onBrandResult(boolean success, BrandSelectorRs selectorRs) {
                        if (success && selectorRs != null) {
                            AppPrefs.setShopSysId(styleId);
                            AppPrefs.setShopSysName(selectorRs.getPv_name_fr());
                            AppPrefs.setShopLogoPath(selectorRs.getHome_page());
                            if (!StringUtils.isEmpty(orderId)) {
                                getIntent().putExtra("status", "offline");
                                LoginFlow.openOrderInfo(context, getIntent(), true);
                            } else {
                                // Switching to another brand closes any HomeActivity instances
                                // first, so only the home opened for the new brand remains, and no
                                // transition animation is shown.
                                ActivityStack.getInstance().finishActivitiesByClass(HomeActivity.class);
                                LoginFlow.openHome(context, getIntent(), true);
                                overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
                            }
                        } else if (!ActivityStack.getInstance().hasActivity(HomeActivity.class)) {
                            LoginFlow.openHome(context, getIntent(), true);
                        }
                    }
                });
            }
        }
        // The finish is posted as soon as a branch has started, without waiting for any
        // selectBrand callback; the 200 ms delay keeps this activity briefly alive while the next
        // page starts.
        ll_jump_bg.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 200);
    }
}
