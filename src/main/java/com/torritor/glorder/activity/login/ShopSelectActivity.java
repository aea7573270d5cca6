/*
 * Lets the signed-in account enter a shop in one of two ways: pick it from a server-loaded list,
 * or type or scan a six-character code. The list is fetched by loadShopList when the screen starts
 * and on each pull-to-refresh. A row click stores the shop's command and calls loadShopConfig,
 * while a typed or scanned code goes to loginWithPassword. loginWithPassword, loadShopConfig and
 * deleteShop all react to status 999 by running LoginFlow.autoLogin and then calling themselves
 * again with the same argument. Entering or deleting a shop reorders or trims shopList and
 * persists its sys_id order under the account's key.
 */
package com.torritor.glorder.activity.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.torritor.glorder.R;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.PermissionUtils;
import com.torritor.glorder.util.ToastUtils;
import com.torritor.glorder.entity.BaseEntity;
import com.torritor.glorder.entity.NoData;
import com.torritor.glorder.entity.ShopInfo;
import com.torritor.glorder.entity.ShopList;
import com.torritor.glorder.entity.login.LoginUserInfo;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.net.NetManager;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.recyclerview.adapter.ShopAdapter;
import com.torritor.glorder.view.HintDialog;
import com.torritor.glorder.view.RefreshLayout;
import com.chanven.lib.cptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zxing.activity.CaptureActivity;

/**
 * Screen for entering a shop: a six-character code typed or scanned logs in as buyer, and tapping
 * a listed shop loads its config; both open the brand list on status 1, as the code login does.
 */
public class ShopSelectActivity extends BaseActivity {
    @BindView(R.id.shop_code_et)
    EditText shop_code_et;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;
    /**
     * Always shown over shopList; any change to that list needs notifyDataSetChanged before the
     * rows update.
     */
    private ShopAdapter adapter;
    /**
     * onActivityResult matches this value to recognise the scanner's result.
     */
    private final int scanRequestCode = 1;
    /**
     * Used as the prefix of the preferences key in saveShopList, so it must be set before any
     * save.
     */
    private String userAccount;
    /**
     * Set by the row click just before loadShopConfig runs; read in its success branch to decide
     * which shop to move to the front.
     */
    private ShopInfo selectedShop;
    /**
     * The adapter receives this same list instance, so every change made here is what gets drawn
     * and what saveShopList writes.
     */
    private List<ShopInfo> shopList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_select;
    }

    @Override
    protected void initData(Bundle bundle) {
    }

    @Override
    protected void initView() {
        userAccount = AppPrefs.getUserName();
        setupRecyclerView();
    }

    private void setupRecyclerView() {

        recycler_view.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(context));
        adapter = new ShopAdapter(context);
        adapter.setOnShopClickListener(new ShopAdapter.OnShopClickListener() {
            @Override
            public void onShopClick(ShopInfo shop) {
                selectedShop = shop;
                // Stored first, so the shop's command travels in the enterStore URL.
                AppPrefs.setShopCommand(shop.getCommand());
                loadShopConfig();
            }

            @Override
            public void onShopDelete(ShopInfo shop) {
                confirmDeleteShop(shop);
            }
        });
        recycler_view.setAdapter(adapter);
        // A null item is added so the list is never empty; loadShopList replaces it with the
        // account's shops, so no null is left when promoteShop and saveShopList run.
        shopList.add(null);
        adapter.setItems(shopList);
        // Turns on pull-to-refresh, and every pull reloads the list from the server.
        refresh_layout.setRefreshEnable(true);
        refresh_layout.prepareRefresh();
        refresh_layout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PtrFrameLayout ptrFrameLayout) {
                loadShopList();
            }
        });
        // Loads the list once at start, without waiting for a pull.
        loadShopList();
    }

    private void loadShopList() {
        NetManager.doGet(AppUrl.getShopListUrl(), new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                ShopList res = JsonParser.parserJson(result, ShopList.class);
                // The rows are replaced only on status 1 with a non-empty inner list. On any other
                // reply the items already shown stay as they are.
                if (res != null && res.getStatus() == 1 && res.getList() != null && !res.getList().getList().isEmpty()) {
                    shopList.clear();
                    shopList.addAll(res.getList().getList());
                    adapter.notifyDataSetChanged();
                }
                // Runs on every reply and on failure, so the refresh spinner always stops.
                refresh_layout.finishRefresh();
            }

            @Override
            public void onFail(Throwable ex) {
                refresh_layout.finishRefresh();
            }
        });
    }

    /**
     * Posts the code as the password of the fixed user name "buyer", with is_buyer, is_android and
     * get_config set to 1. On status 1 the reply's login user, fixed_config and currency symbol
     * are read into AppPrefs.
     */
    private void loginWithPassword(final String password) {
        Map<String, String> params = new HashMap<>();
        params.put("is_buyer", "1");
        params.put("is_android", "1");
        params.put("user_name", "buyer");
        params.put("get_config", "1");
        params.put("password", password);

        NetManager.doPost(AppUrl.getLoginUrl(), params, new NetCallBack() {
            @Override
            public void onSuccess(String url) {
                LoginUserInfo resultInfo = JsonParser.parserJson(url, LoginUserInfo.class);
                if (resultInfo != null) {
                    // On 999, each successful autoLogin is followed by another call with the same
                    // password. If the retry also gets 999, the whole cycle runs again.
                    if (resultInfo.getStatus() == 999) {
                        // log in again, then retry
                        LoginFlow.autoLogin(context, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String url) {
                                loginWithPassword(password);
                            }

                            @Override
                            public void onFail(Throwable ex) {
                                hideLoading();
                            }
                        });


                    } else {
                        if (resultInfo.getStatus() == 1) {
                            LoginFlow.openBrandSelector(context, new Intent(), true);
                            AppPrefs.saveSessionInfo(resultInfo.getData().getLogin_user());
                            // The code itself becomes the stored shop command, which is the same
                            // slot a row click fills from shop.getCommand().
                            AppPrefs.setShopCommand(password);
                            AppPrefs.setConfig(JsonParser.createJson(resultInfo.getFixed_config().getConfig()));
                            AppPrefs.saveCurrencySymbol(resultInfo.getFixed_config());
                        }
                        // Shows the server's info text for every non-999 reply, whether or not it
                        // succeeded.
                        ToastUtils.showToast(resultInfo.getInfo());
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
     * Fetches the enter-shop URL with /get_config/1 appended. Unlike the code login, it stores no
     * shop command or currency symbol and shows no toast; on success it reorders and saves the
     * list instead.
     */
    private void loadShopConfig() {
        showLoading();
        String url = AppUrl.getIntoShopUrl() + "/get_config/1";
        NetManager.doGet(url, new NetCallBack() {
            @Override
            public void onSuccess(String response) {
                LoginUserInfo resultInfo = JsonParser.parserJson(response, LoginUserInfo.class);
                if (resultInfo != null) {
                    if (resultInfo.getStatus() == 999) {
                        LoginFlow.autoLogin(context, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String url) {
                                loadShopConfig();
                            }

                            @Override
                            public void onFail(Throwable ex) {
                                hideLoading();
                            }
                        });
                    } else {
                        if (resultInfo.getStatus() == 1) {
                            LoginFlow.openBrandSelector(context, new Intent(), true);
                            AppPrefs.saveSessionInfo(resultInfo.getData().getLogin_user());
                            AppPrefs.setConfig(JsonParser.createJson(resultInfo.getFixed_config().getConfig()));
                            // The shop is promoted before saving so the stored order starts with
                            // the shop just entered. For example, entering C from [A, B, C] gives
                            // [C, A, B], which is saved with C's sys_id first.
                            promoteShop(selectedShop);
                            saveShopList();
                            adapter.notifyDataSetChanged();
                        }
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
     * Looks for the shop with equals and moves the first match to index 0. If nothing matches, the
     * list is left unchanged.
     */
    private void promoteShop(ShopInfo shop) {
        for (ShopInfo shopInfo : shopList) {
            if (shopInfo.equals(shop)) {
                shopList.remove(shopInfo);
                shopList.add(0, shopInfo);
                // This break is required because the for-each loop must not continue after the
                // list has been changed. Otherwise the next iteration would throw
                // ConcurrentModificationException.
                break;
            }
        }
    }

    private void confirmDeleteShop(ShopInfo shopInfo) {
        // The message is the language value for "del_or_not", with the string resource as
        // fallback. deleteShop runs only when the OK button is pressed.
        new HintDialog(context).setMessage(LanguageUtils.getLangValueOrRes("del_or_not", R.string.del_or_not)).setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteShop(shopInfo);
            }
        }).show();
    }

    /**
     * Posts the shop's sys_id. On status 1 the first equal entry is removed locally and the new
     * order is saved. The server's info text is shown for every non-999 reply.
     */
    private void deleteShop(final ShopInfo shopInfo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("sys_id", shopInfo.getSys_id());
        NetManager.doPost(AppUrl.getDeleteShopUrl(), params, new NetCallBack() {
            @Override
            public void onSuccess(String url) {
                BaseEntity entity = JsonParser.parserJson(url, NoData.class);
                if (entity != null) {
                    if (entity.getStatus() == 999) {
                        LoginFlow.autoLogin(context, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String url) {
                                deleteShop(shopInfo);
                            }

                            @Override
                            public void onFail(Throwable ex) {
                                hideLoading();
                            }
                        });
                    } else {
                        if (entity.getStatus() == 1) {
                            shopList.remove(shopInfo);
                            saveShopList();
                            adapter.notifyDataSetChanged();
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

    @OnTextChanged(value = R.id.shop_code_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void shopCodeChanged(Editable password) {
        // Only an exact length of 6 triggers login; longer pasted text is ignored. Clearing the
        // field calls this method again with length 0, which does nothing.
        if (password.length() == 6) {
            loginWithPassword(password.toString());
            shop_code_et.setText("");
        }

    }

    /**
     * Joins the sys_ids in list order, each followed by ":". For example, ids 12 and 34 give
     * "12:34:", and an empty list gives "". commit writes this synchronously under userAccount +
     * ":shop_list".
     */
    private void saveShopList() {
        String sysIds = "";
        for (ShopInfo shopInfo : shopList) {
            sysIds += shopInfo.getSys_id() + ":";
        }
        SharedPreferences.Editor editor = AppPrefs.getUserPrefsEditor();
        editor.putString(userAccount + ":shop_list", sysIds);
        editor.commit();
    }

    @OnClick(R.id.logout_btn)
    void logoutClick() {
        // The loading indicator is hidden whether the logout succeeds or fails.
        LoginFlow.logout(this, new NetCallBack() {
            @Override
            public void onSuccess(String url) {
                hideLoading();
            }

            @Override
            public void onFail(Throwable ex) {
                hideLoading();
            }
        });
    }

    @OnClick(R.id.scan_btn)
    void checkCamera() {
        // Scanning starts only after camera permission is granted; on denial a toast is shown.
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

    private void startScan() {
        Intent intent = new Intent(context, CaptureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("scanMode", 512);
        intent.putExtras(bundle);
        startActivityForResult(intent, scanRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled results are dropped before the request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == scanRequestCode) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }

            // The scanned text goes straight to login, without the six-character check applied to
            // typed codes.
            loginWithPassword(bundle.getString("barCode"));

        }
    }

    /**
     * Because this starts at 0, the first back press always shows the hint instead of leaving.
     */
    private long lastBackPressTime = 0;

    @Override
    protected boolean interceptBack(boolean b) {
        // A second press within 2000 ms sends the task to the background. For example, presses at
        // 10000 and 11500 ms (1500 ms apart) leave the app. A press 2500 ms after the last hint
        // shows the hint again and restarts the timer.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("return_to_desktop", R.string.return_to_desktop));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            moveTaskToBack(true);
        }
        return false;
    }
}
