/*
 * Runs login, logout, brand switching and language sync, and starts screens with navigation extras
 * copied from incoming intents. Each network helper posts through NetManager, parses the JSON into
 * an entity and branches on its status. Status 999 makes a helper call autoLogin with the stored
 * command and then call itself again with the same arguments. The caller's NetCallBack hears only
 * the final success or failure. Session state lives in AppPrefs: saveLoginInfo writes it, logout
 * and the error dialog clear it, and autoLogin can only replay a command that an earlier login
 * saved.
 */
package com.torritor.glorder.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.activity.login.BrandSelectorActivity;
import com.torritor.glorder.activity.login.CodeFailActivity;
import com.torritor.glorder.activity.login.GLOrderLoginActivity;
import com.torritor.glorder.activity.order.OrderInfoActivity;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.application.UserApplication;
import com.torritor.glorder.config.ConfigManager;
import com.torritor.glorder.entity.BaseEntity;
import com.torritor.glorder.entity.SubmitResult2;
import com.torritor.glorder.entity.brand.BrandSelector;
import com.torritor.glorder.entity.brand.BrandSelectorRs;
import com.torritor.glorder.entity.language.MultiLanguage;
import com.torritor.glorder.entity.login.LoginInfo;
import com.torritor.glorder.entity.login.LoginUserInfo;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.net.NetManager;
import com.torritor.glorder.view.HintDialog;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginFlow {

    /**
     * Reports the outcome of selectBrand; brand is non-null only when success is true.
     */
    public interface BrandSelectCallback {
        void onBrandResult(boolean success, BrandSelectorRs brand);
    }

    /**
     * Always sets FLAG_ACTIVITY_NEW_TASK, replacing any other flags, whereas startNewTask adds
     * that flag only for a context that is not an Activity.
     */
    public static void startActivityWithExtras(@NonNull Context context, @NonNull Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Passes no extras, so whether the new-task flag is added depends only on the kind of context.
     */
    public static void startActivity(@NonNull Context context, @NonNull Class<?> cls) {
        startNewTask(context, cls, null);
    }

    /**
     * An empty Bundle adds no extras, so the login screen opens with none.
     */
    public static void openLogin(@NonNull Context context) {
        openLoginWithBundle(context, new Bundle());
    }

    /**
     * The context must be an Activity, because after the login screen is started it is cast to
     * Activity to set the transition animation. CLEAR_TASK with NEW_TASK removes every activity
     * already in the task, so back cannot return to a screen from the old session.
     */
    public static void openLoginWithBundle(@NonNull Context context, Bundle extras) {
        Intent intent = new Intent(context, GLOrderLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.anim_left2center, R.anim.anim_enter2right);
    }

    public static void startNewTask(@NonNull Context context, @NonNull Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Outside an activity (e.g. the application context) a new task is required.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The three open helpers follow one pattern: copy the navigation extras from source, add
     * isLoadData, and start the target through startNewTask.
     */
    public static void openBrandSelector(Context context, Intent source, boolean isLoadData) {
        Bundle bundle = extractIntentParams(source);
        bundle.putBoolean("isLoadData", isLoadData);
        startNewTask(context, BrandSelectorActivity.class, bundle);
    }

    public static void openHome(Context context, Intent source, boolean isLoadData) {
        Bundle bundle = extractIntentParams(source);
        bundle.putBoolean("isLoadData", isLoadData);
        startNewTask(context, HomeActivity.class, bundle);
    }

    public static void openOrderInfo(Context context, Intent source, boolean isLoadData) {
        Bundle bundle = extractIntentParams(source);
        bundle.putBoolean("isLoadData", isLoadData);
        startNewTask(context, OrderInfoActivity.class, bundle);
    }

    // Copies the non-empty navigation extras; "message_id" is passed on as "msg_id".
    @NonNull
    private static Bundle extractIntentParams(Intent source) {
        Bundle bundle = new Bundle();
        // A null source gives an empty bundle, so callers can still add isLoadData to it.
        if (source != null) {
            String page = source.getStringExtra("page");
            String from = source.getStringExtra("from");
            String status = source.getStringExtra("status");
            String orderId = source.getStringExtra("order_id");
            String styleId = source.getStringExtra("style_id");
            String styleName = source.getStringExtra("style_name");
            String logoPath = source.getStringExtra("logo_path");
            String otherStyle = source.getStringExtra("other_style");
            String orderState = source.getStringExtra("order_state");
            String msgId = source.getStringExtra("message_id");
            if (!StringUtils.isEmpty(page)) {
                bundle.putString("page", page);
            }
            if (!StringUtils.isEmpty(from)) {
                bundle.putString("from", from);
            }
            if (!StringUtils.isEmpty(status)) {
                bundle.putString("status", status);
            }
            if (!StringUtils.isEmpty(orderId)) {
                bundle.putString("order_id", orderId);
            }
            if (!StringUtils.isEmpty(styleId)) {
                bundle.putString("style_id", styleId);
            }
            if (!StringUtils.isEmpty(styleName)) {
                bundle.putString("style_name", styleName);
            }
            if (!StringUtils.isEmpty(logoPath)) {
                bundle.putString("logo_path", logoPath);
            }
            if (!StringUtils.isEmpty(orderState)) {
                bundle.putString("order_state", orderState);
            }
            if (!StringUtils.isEmpty(otherStyle)) {
                bundle.putString("other_style", otherStyle);
            }
            if (!StringUtils.isEmpty(msgId)) {
                bundle.putString("msg_id", msgId);
            }
        }
        return bundle;
    }

    /**
     * Logout runs only when OK is pressed; if the dialog is cancelled, neither logout nor callback
     * is called.
     */
    public static void confirmLogout(@NonNull Activity activity, NetCallBack callback) {
        new HintDialog(activity).setMessage(LanguageUtils.getLangValueOrRes("is_out_login", R.string.is_out_login)).setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout(activity, callback);
            }
        }).show();
    }

    /**
     * On OK, clears only the stored brand id, name and logo, then reopens the brand selector with
     * loading on and finishes the current activity. The session and shop command stay in AppPrefs.
     */
    public static void confirmChangeBrand(@NonNull Activity activity) {
        new HintDialog(activity).setMessage(LanguageUtils.getLangValueOrRes("to_change_brand", R.string.to_change_brand)).setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPrefs.setShopSysId("");
                AppPrefs.setShopSysName("");
                AppPrefs.setShopLogoPath("");
                Bundle bundle = new Bundle();
                bundle.putBoolean("isLoadData", true);
                startNewTask(activity, BrandSelectorActivity.class, bundle);
                activity.finish();
            }
        }).show();
    }

    /**
     * Sends only the gt_token value from AppPrefs. Any parsed status other than 999 counts as a
     * completed logout, whatever the server returned.
     */
    public static void logout(@NonNull Activity activity, NetCallBack callback) {
        String logoutUrl = AppUrl.getLogoutUrl();
        Map<String, String> params = new HashMap<>();
        params.put("gt_token", AppPrefs.getGetuiClientId());
        NetManager.doPost(logoutUrl, params, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                BaseEntity loginInfo = JsonParser.parserJson(result, LoginInfo.class);
                // A reply that does not parse into LoginInfo fails with a null error and leaves
                // the stored user data in place.
                if (loginInfo != null) {
                    // Status 999: log in again automatically, then retry
                    if (loginInfo.getStatus() == 999) {
                        autoLogin(activity, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                // The retry starts logout again from the top with the same
                                // callback, so another 999 reply repeats the re-login cycle.
                                logout(activity, callback);
                            }

                            @Override
                            public void onFail(Throwable error) {
                                callback.onFail(error);
                            }
                        });
                    } else {
                        // The callback runs before the user data is cleared and notifications are
                        // cancelled. The activity is finished and the login screen opened last,
                        // with CLEAR_TASK.
                        callback.onSuccess(result);
                        AppPrefs.clearUserData();
                        UserApplication.getInstance().notificationManager.cancelAll();
                        activity.finish();
                        openLogin(activity);
                    }
                } else {
                    callback.onFail(null);
                }
            }

            @Override
            public void onFail(Throwable error) {
                callback.onFail(error);
            }
        });
    }

    /**
     * With a null context, only the url is logged and no dialog appears. Otherwise, hideCancel
     * leaves OK as the only button, and pressing it clears user data and opens login.
     */
    public static void showErrorDialog(final Context context, String message, String errorUrl) {
        Log.e("Test", "url:" + errorUrl);
        if (context == null) return;
        new HintDialog(context).setMessage(message).setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPrefs.clearUserData();
                openLogin(context);
            }
        }).hideCancel().show();
    }

    /**
     * Logs in as the fixed user "buyer" with command as the password and asks for config as well.
     * It differs from autoLogin in sending is_automatic_login "0" and the given command instead of
     * the stored one.
     */
    public static void login(final Context context, final String command, final NetCallBack callback) {
        Map<String, String> params = new HashMap<>();
        params.put("is_buyer", "1");
        params.put("is_android", "1");
        params.put("user_name", "buyer");
        params.put("get_config", "1");
        params.put("password", command);
        params.put("gt_token", AppPrefs.getGetuiClientId());
        params.put("is_automatic_login", "0");
        NetManager.doPost(AppUrl.getLoginUrl(), params, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                LoginUserInfo info = JsonParser.parserJson(result, LoginUserInfo.class);
                if (info != null) {
                    // Here 999 first replays the previously stored command through autoLogin, then
                    // retries this login with the new command.
                    if (info.getStatus() == 999) {
                        autoLogin(context, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                login(context, command, callback);
                            }

                            @Override
                            public void onFail(Throwable error) {
                                callback.onFail(error);
                            }
                        });
                    } else if (info.getStatus() == 1) {
                        // When AppPrefs reports a newer version and neither the later-update nor
                        // the backstage-update flag is set, login fails with a null error before
                        // anything is saved.
                        if (AppPrefs.isNewerVersionAvailable() && !AppPrefs.isLaterUpdate() && !AppPrefs.isBackstageUpdate()) {
                            callback.onFail(null);
                        } else {
                            saveLoginInfo(context, info, command);
                            // Both price flags take the same is_price_visible value, and only the
                            // exact string "1" turns them on.
                            AppPrefs.setShowPrice("1".equals(ConfigManager.getConfig().getIs_price_visible()));
                            AppPrefs.setPcShowPrice("1".equals(ConfigManager.getConfig().getIs_price_visible()));
                            List<com.torritor.glorder.entity.language.Data> allData = new ArrayList<>();
                            // The caller's callback is passed on to the language sync, so a
                            // successful login reports success only after all language pages are
                            // stored.
                            syncLanguages(context, allData, 1, callback);
                        }
                    } else if (info.getStatus() == 2) {
                        // Status 2 opens CodeFailActivity and fails with a plain Exception. Any
                        // other status shows the server's info text as a toast and also fails.
                        startActivity(context, CodeFailActivity.class);
                        callback.onFail(new Exception());
                    } else {
                        ToastUtils.showToastWithContext(context, info.getInfo());
                        callback.onFail(new Exception());
                    }
                } else {
                    callback.onFail(new Exception());
                }
            }

            @Override
            public void onFail(Throwable error) {
                callback.onFail(error);
            }
        });
    }

    /**
     * Expects info.getData() to hold both login_user and store_info; it is only called after a
     * status 1 reply. The command is saved so that autoLogin can replay it later.
     */
    private static void saveLoginInfo(Context context, LoginUserInfo info, String command) {
        AppPrefs.saveSessionInfo(info.getData().getLogin_user());
        AppPrefs.setShopCommand(command);
        AppPrefs.setShopLogoPath(info.getData().getStore_info().getPath());
        AppPrefs.setShopSysLogo(info.getData().getStore_info().getLogo());
        AppPrefs.setUserId(info.getData().getLogin_user().getUser_id());
        AppPrefs.setUserName(info.getData().getLogin_user().getUser_name());
        AppPrefs.setRealName(info.getData().getLogin_user().getReal_name());
        AppPrefs.setClientCompName(info.getData().getLogin_user().getClient_comp_name());
        AppPrefs.setRelationId(info.getData().getStore_info().getRelation_id());
        // Umeng is initialised only when StatusBarUtil.isDebug() is false, using the user id that
        // was stored a few lines above.
        if (!StatusBarUtil.isDebug()) {
            UMConfigure.init(context, "YOUR_UMENG_APP_KEY", AppPrefs.getUserId(), UMConfigure.DEVICE_TYPE_PHONE, "");
        }
    }

    /**
     * Replays the login with the command saved in AppPrefs and is_automatic_login "1". When
     * isLoadData is true, a language sync runs before the callback; otherwise the callback gets
     * the login reply directly. The retry callers in this class all pass false.
     */
    public static void autoLogin(final Context context, final boolean isLoadData, final NetCallBack callback) {
        final String command = AppPrefs.getShopCommand();
        Map<String, String> params = new HashMap<>();
        params.put("is_buyer", "1");
        params.put("is_android", "1");
        params.put("user_name", "buyer");
        params.put("get_config", "1");
        params.put("password", command);
        params.put("gt_token", AppPrefs.getGetuiClientId());
        params.put("is_automatic_login", "1");
        final String loginUrl = AppUrl.getLoginUrl();
        NetManager.doPost(loginUrl, params, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                LoginUserInfo info = JsonParser.parserJson(result, LoginUserInfo.class);
                if (info != null) {
                    // Unlike login, this method has no 999 branch, so autoLogin never calls
                    // itself.
                    if (info.getStatus() == 1) {
                        saveLoginInfo(context, info, command);
                        if (isLoadData) {
                            List<com.torritor.glorder.entity.language.Data> allData = new ArrayList<>();
                            syncLanguages(context, allData, 1, callback);
                        } else {
                            callback.onSuccess(result);
                        }
                    } else {
                        // Every status other than 1 opens the error dialog, whose OK clears user
                        // data and opens login, and the callback fails with null.
                        showErrorDialog(context, info.getInfo(), loginUrl);
                        callback.onFail(null);
                    }
                } else {
                    callback.onFail(null);
                }
            }

            @Override
            public void onFail(Throwable error) {
                callback.onFail(error);
            }
        });
    }

    // Loads the language entries page by page and stores them once the last page has arrived.
    public static void syncLanguages(final Context context, final List<com.torritor.glorder.entity.language.Data> allData, final int page, final NetCallBack callback) {
        // Requests 500 entries per page. The name of the page parameter comes from the config's
        // var_page, and the stored update time is sent as date[mtt_update_time]. That time is
        // replaced by server_time only after a full sync.
        final String url = AppUrl.getSyncMultiLanguageUrl();
        Map<String, String> params = new HashMap<>();
        params.put("listRows", "500");
        params.put("module", "lang_app");
        params.put(ConfigManager.getConfig().getVar_page(), page + "");
        params.put("date[mtt_update_time]", AppPrefs.getUpdateTime());
        NetManager.doPost(url, params, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                MultiLanguage info = JsonParser.parserJson(result, MultiLanguage.class);
                if (info != null) {
                    if (info.getStatus() == 999) {
                        autoLogin(context, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                // After re-login the sync restarts at page 1 with the same list.
                                // Page 1 clears the list, so entries from pages already loaded are
                                // not added twice.
                                syncLanguages(context, allData, 1, callback);
                            }

                            @Override
                            public void onFail(Throwable error) {
                                callback.onFail(error);
                            }
                        });
                    } else {
                        if (info.getStatus() == 1) {
                            // This clear also empties any entries a caller put in the list before
                            // starting.
                            if (page == 1) {
                                allData.clear();
                            }
                            List<com.torritor.glorder.entity.language.Data> data = info.getData();
                            if (data != null) {
                                // Sorts each page by ascending id before it is appended. For
                                // example, ids 7 and 3 compare as 4, so 3 comes first. Pages are
                                // appended in page order, so the list is ordered only within each
                                // page.
                                Collections.sort(data, new Comparator() {
                                    @Override
                                    public int compare(Object lhs, Object rhs) {
                                        return compareData((com.torritor.glorder.entity.language.Data) lhs, (com.torritor.glorder.entity.language.Data) rhs);
                                    }

                                    public int compareData(com.torritor.glorder.entity.language.Data a, com.torritor.glorder.entity.language.Data b) {
                                        return (int) (a.getId() - b.getId());
                                    }
                                });
                                allData.addAll(data);
                                // With getTotalPages 3, pages 1 and 2 each request page + 1, and
                                // page 3 falls through to the save branch. A total row count of
                                // "0" stops after the first page. getTotalRows must not be null,
                                // since equals is called on it.
                                if (page != info.getTotalPages() && !info.getTotalRows().equals("0")) {
                                    syncLanguages(context, allData, page + 1, callback);
                                } else {
                                    for (com.torritor.glorder.entity.language.Data d : allData) {
                                        // Entries are written only once the last page has arrived.
                                        // Each is saved through saveOrUpdate with the condition
                                        // lang_key = ?, matched against its own key.
                                        d.saveOrUpdate("lang_key = ?", d.getLang_key());
                                    }
                                    // The update time moves forward only after every entry is
                                    // written, so if the sync fails partway, the next run sends
                                    // the old time again.
                                    AppPrefs.setUpdateTime(info.getServer_time());
                                    callback.onSuccess(result);
                                }
                            } else {
                                // A status 1 reply with no data list ends the sync as a success,
                                // without writing allData or changing the update time.
                                callback.onSuccess(result);
                            }
                        } else {
                            callback.onFail(null);
                        }
                    }
                } else {
                    callback.onFail(null);
                }
            }

            @Override
            public void onFail(Throwable error) {
                callback.onFail(error);
            }
        });
    }

    /**
     * Adds or removes one product, sent as product_id[0]; cancel picks which type value is sent.
     * Only status 1 reaches onSuccess, and any other non-999 status fails with null.
     */
    public static void updateProductCollection(final Context context, final String productId, final boolean cancel, final NetCallBack callback) {
        final String url = AppUrl.getProductCollectionUrl();
        Map<String, String> params = new HashMap<>();
        params.put("product_id[0]", productId);
        if (cancel) {
            params.put("type", "cacel");
        } else {
            params.put("type", "add");
        }
        NetManager.doPost(url, params, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                SubmitResult2 info = JsonParser.parserJson(result, SubmitResult2.class);
                if (info != null) {
                    if (info.getStatus() == 999) {
                        autoLogin(context, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                updateProductCollection(context, productId, cancel, callback);
                            }

                            @Override
                            public void onFail(Throwable error) {
                                callback.onFail(error);
                            }
                        });
                    } else if (info.getStatus() == 1) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFail(null);
                    }
                } else {
                    callback.onFail(null);
                }
            }

            @Override
            public void onFail(Throwable error) {
                callback.onFail(error);
            }
        });
    }

    /**
     * Fetches styles with a GET request. Every parsed status except 999 is passed to onSuccess
     * unchanged, and so is a reply that fails to parse, so checking the status is left to the
     * caller.
     */
    public static void fetchStyles(final Context context, final NetCallBack callback) {
        final String url = AppUrl.getStyleByClientUrl();
        NetManager.doGet(url, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                BrandSelector info = JsonParser.parserJson(result, BrandSelector.class);
                if (info != null) {
                    if (info.getStatus() == 999) {
                        autoLogin(context, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                fetchStyles(context, callback);
                            }

                            @Override
                            public void onFail(Throwable error) {
                                callback.onFail(error);
                            }
                        });
                    } else {
                        callback.onSuccess(result);
                    }
                } else {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFail(Throwable error) {
            }
        });
    }

    /**
     * Looks up brandId in the fetched styles. For "-1" no lookup happens and brandCallback is not
     * called. A match reports true with that item. With no match, false is reported, with a toast,
     * only when showToastOnFail is true. A reply that is not status 1 reports nothing.
     */
    public static void selectBrand(Context context, final String brandId, final boolean showToastOnFail, final BrandSelectCallback brandCallback) {
        fetchStyles(context, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                BrandSelector info = JsonParser.parserJson(result, BrandSelector.class);
                if (info != null && info.getStatus() == 1) {
                    List<BrandSelectorRs> rs = info.getRs();
                    if (!"-1".equals(brandId)) {
                        boolean found = false;
                        for (BrandSelectorRs item : rs) {
                            if (item.getId().equals(brandId)) {
                                brandCallback.onBrandResult(true, item);
                                found = true;
                                break;
                            }
                        }
                        if (!found && showToastOnFail) {
                            brandCallback.onBrandResult(false, null);
                            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_permissions", R.string.no_permissions));
                        }
                    }
                }
            }

            @Override
            public void onFail(Throwable error) {
                brandCallback.onBrandResult(false, null);
            }
        });
    }

    /**
     * On a match, stores the brand's id, name and home page as the logo path, then reopens the
     * brand selector with loading on and finishes this activity with no animation.
     */
    public static void switchBrand(Activity activity, final String brandId) {
        selectBrand(activity, brandId, true, new BrandSelectCallback() {
            @Override
            public void onBrandResult(boolean success, BrandSelectorRs brand) {
                if (success && brand != null) {
                    AppPrefs.setShopSysId(brandId);
                    AppPrefs.setShopSysName(brand.getPv_name_fr());
                    AppPrefs.setShopLogoPath(brand.getHome_page());
                    // Writing other_style into the activity's own intent is how it reaches the new
                    // bundle, since openBrandSelector copies extras from that intent.
                    activity.getIntent().putExtra("other_style", "yes");
                    openBrandSelector(activity, activity.getIntent(), true);
                    activity.overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
                    activity.finish();
                }
            }
        });
    }
}
