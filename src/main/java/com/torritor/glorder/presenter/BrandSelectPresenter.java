/*
 * Lets a logged-in user pick a brand: it re-runs auto-login, then fetches the brand list, sorts
 * and displays it. When a brand id was requested, it stores that brand in AppPrefs and opens the
 * home screen. The activity serves as the view for loading state, the list and toasts.
 */
package com.torritor.glorder.presenter;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.login.BrandSelectorActivity;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.base.BasePresenter;
import com.torritor.glorder.entity.brand.BrandSelector;
import com.torritor.glorder.entity.brand.BrandSelectorRs;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ToastUtils;

import java.util.Collections;
import java.util.List;

public class BrandSelectPresenter extends BasePresenter {
    private BrandSelectorActivity activity;

    public BrandSelectPresenter(Object view) {
        super(view);
    }

    @Override
    protected void attachView(Object view) {
        activity = (BrandSelectorActivity) view;
    }


    /**
     * Shows loading only for the login step and hides it before loadBrands shows it again; a
     * failed login ends the flow here.
     */
    public void selectBrand(String brandId) {
        activity.showLoading();
        LoginFlow.autoLogin(activity, true, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                activity.hideLoading();
                loadBrands(brandId);
            }

            @Override
            public void onFail(Throwable e) {
                activity.hideLoading();
            }
        });
    }

    public void loadBrands(String brandId) {
        activity.showLoading();
        LoginFlow.fetchStyles(activity, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                BrandSelector info = JsonParser.parserJson(result, BrandSelector.class);
                if (info != null) {
                    if (info.getStatus() == 1) {
                        List<BrandSelectorRs> rsList = info.getRs();
                        // Sorts in place by BrandSelectorRs's natural order before display, so
                        // showBrands receives the sorted list.
                        Collections.sort(rsList);
                        activity.showBrands(rsList);

                        boolean noPermissions = true;
                        // A requested id is matched against the returned list, and the first match
                        // saves its id, name and logo path, then opens home. Example: brandId "7"
                        // with no entry whose id is "7" shows no_permissions and stays on this
                        // screen.
                        if (!StringUtils.isEmpty(brandId)) {

                            for (BrandSelectorRs rs : rsList) {
                                if (rs.getId().equals(brandId)) {
                                    AppPrefs.setShopSysId(brandId);
                                    AppPrefs.setShopSysName(rs.getPv_name_fr());
                                    AppPrefs.setShopLogoPath(rs.getHome_page());
                                    LoginFlow.openHome(activity, activity.getIntent(), true);
                                    noPermissions = false;
                                    break;
                                }
                            }
                            if (noPermissions) {
                                ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_permissions", R.string.no_permissions));
                            }
                        }
                        if (rsList.isEmpty()) {
                            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                        }
                    }
                }
                // Reached for every reply, including unparseable ones and statuses other than 1,
                // which show nothing else.
                activity.hideLoading();
            }

            @Override
            public void onFail(Throwable e) {
                activity.hideLoading();
            }
        });
    }


}
