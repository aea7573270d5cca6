/*
 * Wraps private SharedPreferences storage behind static getters and setters, and each setter here
 * commits synchronously and returns the commit result. userInfo holds per-login data, fixed_config
 * holds server configuration and update state, and a separate isVersionUpdate file holds one flag.
 * saveFixedConfig is the main entry: it stores the server's FixedConfig as JSON, refreshes the
 * config, currency symbol and version name, then uses isNewerVersionAvailable to decide whether to
 * launch UpdateActivity. clearUserData wipes both main files but carries lang_type and
 * getui_client_id across, and clearFixedConfig carries version_key and updateCode across. Every
 * call depends on UserApplication.getAppContext().
 */
package com.torritor.glorder.application;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.text.TextUtils;

import com.torritor.glorder.activity.UpdateActivity;
import com.torritor.glorder.config.ConfigManager;
import com.torritor.glorder.entity.FixedConfig;
import com.torritor.glorder.entity.login.LoginUser;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.util.ActivityStack;
import com.torritor.glorder.util.DesUtil;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.StatusBarUtil;
import com.torritor.glorder.util.StringUtils;

import java.util.Objects;

public class AppPrefs {
    /**
     * These names are public and non-final, so reassigning one at runtime redirects every later
     * read and write that uses it.
     */
    public static String userInfoPrefs = "userInfo";
    public static String fixedConfigPrefs = "fixed_config";

    //用户信息
    public static SharedPreferences getUserPrefs() {
        // Looked up on every call rather than cached; MODE_PRIVATE limits the file to this app.
        return UserApplication.getAppContext().getSharedPreferences(userInfoPrefs, Context.MODE_PRIVATE);
    }

    /**
     * Each call returns a fresh Editor, so separate setter calls each commit on their own rather
     * than being batched.
     */
    public static Editor getUserPrefsEditor() {
        return getUserPrefs().edit();
    }

    //记住用户名
    public static boolean setRememberUserName(boolean isRemember) {
        // commit() writes synchronously and reports whether the write succeeded, which every
        // setter passes back; the key is spelled remeberUserName and must match the getter
        // exactly.
        return getUserPrefsEditor().putBoolean("remeberUserName", isRemember).commit();
    }

    public static boolean isRememberUserName() {
        return getUserPrefs().getBoolean("remeberUserName", false);
    }

    //用户ID
    public static boolean setUserId(String userId) {
        return getUserPrefsEditor().putString("userId", userId).commit();
    }

    public static String getUserId() {
        // Returns an empty string rather than null when no user has been saved, so callers can
        // test with isEmpty.
        return getUserPrefs().getString("userId", "");
    }

    //登录用户的帐号
    public static boolean setUserName(String userName) {
        return getUserPrefsEditor().putString("userName", userName).commit();
    }

    public static String getUserName() {
        return getUserPrefs().getString("userName", "");
    }

    //登录公司名称 clientCompName
    public static boolean setClientCompName(String clientCompName) {
        return getUserPrefsEditor().putString("clientCompName", clientCompName).commit();
    }

    public static String getClientCompName() {
        return getUserPrefs().getString("clientCompName", "");
    }

    //getuiClientId
    public static boolean setGetuiClientId(String clientId) {
        return getUserPrefsEditor().putString("getui_client_id", clientId).commit();
    }

    public static String getGetuiClientId() {
        return getUserPrefs().getString("getui_client_id", "");
    }

    //用户名称
    public static boolean setRealName(String realName) {
        return getUserPrefsEditor().putString("realName", realName).commit();
    }

    public static String getRealName() {
        return getUserPrefs().getString("realName", "");
    }

    //登录成功后用户信息
    public static String getSessionId() {
        // In this class, sessionId is written only through saveLoginUser and saveSessionInfo.
        return getUserPrefs().getString("sessionId", "");
    }

    //shopSysId
    public static boolean setShopSysId(String shopSysId) {
        return getUserPrefsEditor().putString("shopSysId", shopSysId).commit();
    }

    public static String getShopSysId() {
        return getUserPrefs().getString("shopSysId", "");
    }

    //是否允许"手机打单"中显示的价格信息，以及“订单列表”中显示价格信息
    public static boolean setShowPrice(boolean isShow) {
        return getUserPrefsEditor().putBoolean("isShowPrice", isShow).commit();
    }

    /**
     * Both conditions must hold: is_price_visible in the merchant config must be exactly "1", and
     * the user's own flag, which defaults to true, must be set; for example, is_price_visible "0"
     * gives false even when the user saved true.
     */
    public static boolean isShowPrice() {
        //商家配置不允许显示价格时为否
        if (!"1".equals(ConfigManager.getConfig().getIs_price_visible()))
            return false;

        //默认为是
        return getUserPrefs().getBoolean("isShowPrice", true);
    }

    //是否在pc端显示的价格信息
    public static boolean setPcShowPrice(boolean isPcShow) {
        return getUserPrefsEditor().putBoolean("isPCshowPrice", isPcShow).commit();
    }

    public static boolean isPcShowPrice() {
        //未对这个值作定义,默认为否
        return getUserPrefs().getBoolean("isPCshowPrice", false);
    }

    //shopSysName
    public static boolean setShopSysName(String shopSysName) {
        return getUserPrefsEditor().putString("shopSysName", shopSysName).commit();
    }

    public static String getShopSysName() {
        // Falls back to 店家 when no shop name has been stored.
        return getUserPrefs().getString("shopSysName", "店家");
    }

    //shopSysLogo
    public static boolean setShopSysLogo(String shopSysLogo) {
        return getUserPrefsEditor().putString("shopSysLogo", shopSysLogo).commit();
    }

    //shopCommand，加密保存
    public static boolean setShopCommand(String shopCommand) {
        // The command is DES-encrypted with a fixed key before it is stored, and getShopCommand
        // must decrypt with the same key to read it back.
        return getUserPrefsEditor().putString("shopCommand", DesUtil.encrypt("DES_KEY_PLACEHOLDER", shopCommand)).commit();
    }

    public static String getShopCommand() {
        String value = getUserPrefs().getString("shopCommand", "");

        // Skips decryption when nothing is stored, so the empty default comes back as an empty
        // string.
        if (StringUtils.isEmpty(value)) return "";
        return DesUtil.decrypt("DES_KEY_PLACEHOLDER", value);
    }

    //shopLogoPath
    public static boolean setShopLogoPath(String shopLogoPath) {
        return getUserPrefsEditor().putString("shopLogoPath", shopLogoPath).commit();
    }

    public static String getShopLogoPath() {
        return getUserPrefs().getString("shopLogoPath", "");
    }


    public static boolean setChecked(boolean isChecked) {
        return getUserPrefsEditor().putBoolean("checked", isChecked).commit();
    }

    //更新时间
    public static boolean setUpdateTime(String updateTime) {
        return getUserPrefsEditor().putString("update_time", updateTime).commit();
    }

    public static String getUpdateTime() {
        return getUserPrefs().getString("update_time", "");
    }

    //关联id
    public static boolean setRelationId(String relation_id) {
        return getUserPrefsEditor().putString("relation_id", relation_id).commit();
    }

    //用户选择的显示图片的类型
    //是否是商品图片类型 默认为是
    public static boolean setImageType(boolean isImageType) {
        SharedPreferences.Editor editor = UserApplication.getAppContext().getSharedPreferences(userInfoPrefs, Context.MODE_PRIVATE).edit();
        // The key joins the decrypted shop command and the shop id; for example, command C and id
        // 7 give C#7#isImageType, so each shop keeps its own choice, and isImageType must build
        // the key the same way.
        editor.putBoolean(getShopCommand() + "#" + getShopSysId() + "#isImageType", isImageType);
        return editor.commit();
    }

    public static boolean isImageType() {
        // Defaults to true, the product-image type, for a shop with no saved choice.
        return UserApplication.getAppContext().getSharedPreferences(userInfoPrefs, Context.MODE_PRIVATE).getBoolean(getShopCommand() + "#" + getShopSysId() + "#isImageType", true);
    }

    //保存 用户信息
    public static boolean saveLoginUser(LoginUser user) {
        // All fields go through one Editor and one commit, so they are written together; sessionId
        // and userId use the same keys that getSessionId and getUserId read.
        Editor editor = getUserPrefsEditor();
        editor.putString("userId", user.getUser_id());
        editor.putString("userName", user.getUser_name());
        editor.putString("roleId", user.getRole_id());
        editor.putString("userType", user.getUser_type());
        editor.putString("realName", user.getReal_name());
        editor.putString("digitalFormat", user.getDigital_format());
        editor.putString("langSet", user.getLang_set());
        editor.putString("companyId", user.getCompany_id());
        editor.putString("sysId", user.getSys_id());
        editor.putString("roleType", user.getRole_type());
        editor.putString("varSessionId", user.getVar_session_id());
        editor.putString("sessionId", user.getSession_id());
        // Appending an empty string turns these values into text, so a null value is stored as the
        // string "null".
        editor.putString("isAdmin", user.getIs_admin() + "");
        editor.putString("superAdmin", user.getSuper_admin()+ "");

        return editor.commit();
    }

    public static void saveSessionInfo(LoginUser user) {
        Editor editor = getUserPrefsEditor();
        // As in saveLoginUser, appending an empty string turns a null session id or user id into
        // the text "null".
        editor.putString("sessionId", user.getSession_id() + "");
        editor.putString("userId", user.getUser_id() + "");
        editor.commit();
    }

    public static String getCurrencySymbol() {
        return getUserPrefs().getString("currency_symbol", "");
    }

    public static void saveCurrencySymbol(FixedConfig fixedConfig) {
        Editor editor = getUserPrefsEditor();
        // The currency code is mapped to its symbol before storage, so getCurrencySymbol needs no
        // mapping.
        editor.putString("currency_symbol", AppPrefs.toCurrencySymbol(fixedConfig.getConfig().getCurrency()));
        editor.commit();
    }

    //是否数量带面料单位
    public static boolean isQuantityFormatEnabled() {
        // Returns true for every quantity_format value except exactly "1".
        return !ConfigManager.getConfig().getQuantity_format().equals("1");
    }

    /**
     * Accepts either the letter code or its digit form; for example, "EUR" and "2" both give €,
     * while an unknown code, null or empty input gives an empty string.
     */
    public static String toCurrencySymbol(String currency) {
        String currencySymbol = "";
        if (TextUtils.isEmpty(currency)) return currencySymbol;

        //人民币
        if (currency.equals("RMB") || currency.equals("1")) {
            currencySymbol = "￥";
        }
        //欧元
        else if (currency.equals("EUR") || currency.equals("2")) {
            currencySymbol = "€";
        }
        //美元
        else if (currency.equals("USD") || currency.equals("3")) {
            currencySymbol = "$";
        }
        //英镑
        else if (currency.equals("GBP") || currency.equals("4")) {
            currencySymbol = "£";
        }
        //港币
        else if (currency.equals("HKD") || currency.equals("5")) {
            currencySymbol = "HK$";
        }
        return currencySymbol;
    }


    //固定配置
    public static Editor getFixedConfigEditor() {
        return UserApplication.getAppContext().getSharedPreferences(fixedConfigPrefs, Context.MODE_PRIVATE).edit();
    }

    public static SharedPreferences getFixedConfigPrefs() {
        return UserApplication.getAppContext().getSharedPreferences(fixedConfigPrefs, Context.MODE_PRIVATE);
    }

    //清空用户信息，保留语言和个推clientId
    @SuppressLint("ApplySharedPref")
    public static void clearUserData() {
        // These are read before clearing because the wipes below remove them: lang_type lives in
        // fixed_config and getui_client_id lives in userInfo.
        String langType = getLangType();
        String getuiClientId = getGetuiClientId();

        //清除用户信息
        clearUserInfo();

        //清除固定配置
        clearFixedConfig();

        // Restored after the wipe; the language value is already upper-cased, and an absent one
        // comes back as SYS and is now written explicitly.
        setLangType(langType);
        setGetuiClientId(getuiClientId);
    }

    //清除用户信息
    @SuppressLint("ApplySharedPref")
    public static void clearUserInfo() {
        // Removes every key in userInfo, including the per-shop isImageType flags.
        getUserPrefsEditor().clear().commit();
    }

    //清除固定配置，保留版本key和更新码
    @SuppressLint("ApplySharedPref")
    public static void clearFixedConfig() {
        // Saved first so that these two values survive the clear below.
        String versionKey = getVersionKey();
        int updateCode = getUpdateCode();

        getFixedConfigEditor().clear().commit();

        setVersionKey(versionKey);
        setUpdateCode(updateCode);
    }


    //config 商家设置信息
    public static boolean setConfig(String config) {
        ConfigManager.clearConfig();
        return getFixedConfigEditor().putString("config", config).commit();
    }

    public static String getConfig() {
        return getFixedConfigPrefs().getString("config", "");
    }

    //固定配置
    public static boolean setFixedConfig(String fixedConfig) {
        return getFixedConfigEditor().putString("fixedConfig", fixedConfig).commit();
    }

    public static String getFixedConfig() {
        return getFixedConfigPrefs().getString("fixedConfig", "");
    }


    //版本配置
    public static boolean setConfigKey(String configKey) {
        return getFixedConfigEditor().putString("config_key", configKey).commit();
    }

    public static String getConfigKey() {
        return getFixedConfigPrefs().getString("config_key", "");
    }


    public static boolean setVersionKey(String versionKey) {
        return getFixedConfigEditor().putString("version_key", versionKey).commit();
    }

    public static String getVersionKey() {
        return getFixedConfigPrefs().getString("version_key", "");
    }


    public static boolean setVersionName(String versionName) {
        return getFixedConfigEditor().putString("version_name", versionName).commit();
    }

    public static String getVersionName() {
        return getFixedConfigPrefs().getString("version_name", "");
    }


    public static boolean setUpdateCode(int updateCode) {
        return getFixedConfigEditor().putInt("updateCode", updateCode).commit();
    }

    public static int getUpdateCode() {
        // Defaults to 1 when no code is stored, and clearFixedConfig then writes that 1 back
        // explicitly.
        return getFixedConfigPrefs().getInt("updateCode", 1);
    }


    //是否检查设置版本
    public static boolean isVersionUpdate() {
        // Kept in its own isVersionUpdate file rather than fixed_config, so clearUserData and
        // clearFixedConfig leave it alone; it defaults to true.
        return UserApplication.getAppContext().getSharedPreferences("isVersionUpdate", Context.MODE_PRIVATE).getBoolean("isVersionUpdate", true);
    }

    public static boolean setVersionUpdate(boolean isUpdate) {
        SharedPreferences.Editor editor = UserApplication.getAppContext().getSharedPreferences("isVersionUpdate", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isVersionUpdate", isUpdate);
        return editor.commit();
    }


    //是否有强制更新
    public static boolean setForciblyUpdate(boolean forciblyUpdate) {
        return getFixedConfigEditor().putBoolean("forciblyUpdate", forciblyUpdate).commit();
    }

    public static boolean isForciblyUpdate() {
        return getFixedConfigPrefs().getBoolean("forciblyUpdate", false);
    }


    //是否是稍后设置 用于更新
    public static boolean setLaterUpdate(boolean laterUpdate) {
        return getFixedConfigEditor().putBoolean("laterUpdate", laterUpdate).commit();
    }

    public static boolean isLaterUpdate() {
        return getFixedConfigPrefs().getBoolean("laterUpdate", false);
    }

    //是否 后台更新
    public static boolean setBackstageUpdate(boolean backstageUpdate) {
        return getFixedConfigEditor().putBoolean("backstageUpdate", backstageUpdate).commit();
    }

    public static boolean isBackstageUpdate() {
        return getFixedConfigPrefs().getBoolean("backstageUpdate", false);
    }

    //设置语言
    public static boolean setLangType(String langType) {
        return getFixedConfigEditor().putString("lang_type", langType).commit();
    }

    public static String getLangType() {
        String langType = getFixedConfigPrefs().getString("lang_type", "SYS");
        // Both the SYS default and any stored value are upper-cased; for example, a stored "en" is
        // returned as EN.
        return Objects.requireNonNull(langType).toUpperCase();
    }

    /**
     * 保存服务器返回的固定配置，并在有新版本时处理更新
     *
     * @param fixedConfig 服务器返回的固定配置
     * @param configKey   未使用
     * @return 是否有新版本
     */
    public static boolean saveFixedConfig(FixedConfig fixedConfig, String configKey) {
        //如果为空，直接退出
        if (fixedConfig == null) return false;

        // Becomes true whenever a newer version is found, whether or not the update screen is
        // actually opened.
        boolean isVersionUpdate = false;

        //保存固定配置
        setFixedConfig(JsonParser.createJson(fixedConfig));
        // These steps run only when the server sent a config; otherwise the previously stored
        // config and currency symbol are kept.
        if (fixedConfig.getConfig() != null) {
            setConfig(JsonParser.createJson(fixedConfig.getConfig()));
            UserApplication.config = fixedConfig.getConfig();
            saveCurrencySymbol(fixedConfig);

            // Posts the config object on the default EventBus after it has been stored, so
            // subscribers see the new settings.
            org.greenrobot.eventbus.EventBus.getDefault().post(fixedConfig.getConfig());
        }

        //版本号处理
        if (fixedConfig.getVersion() != null) {
            // Stored before isNewerVersionAvailable runs below, because that check reads the
            // version name back from preferences, not from fixedConfig.
            setVersionName(fixedConfig.getVersion().getVersion_number());
        }
        if (!TextUtils.isEmpty(fixedConfig.getConfig_key()))
            setConfigKey(fixedConfig.getConfig_key());

        if (fixedConfig.getVersion() != null) {
            //文件大小
            long fileSize = fixedConfig.getVersion().getFile_size();

            if (isNewerVersionAvailable()) {
                //强制更新
                if (fixedConfig.getVersion().getForced_update() == 1) {
                    // A forced update opens the update screen regardless of the later and
                    // background flags.
                    setForciblyUpdate(true);
                    openUpdateActivity(fixedConfig, fileSize);
                }
                //不强制更新
                else {
                    setForciblyUpdate(false);
                    //非稍后后台更新， 打开更新
                    if (StringUtils.isEmpty(UserApplication.appTag) || (!isLaterUpdate() && !isBackstageUpdate())) {
                        openUpdateActivity(fixedConfig, fileSize);
                    }
                }

                isVersionUpdate = true;

            } else {
                // When no newer version exists, any earlier forced flag is cleared.
                setForciblyUpdate(false);
            }
        }

        //更新版本key
        if (!TextUtils.isEmpty(fixedConfig.getVersion_key())) {
            // Updated after the version check, so appTag and version_key reflect this response
            // when the next save runs.
            UserApplication.appTag = fixedConfig.getVersion_key();
            setVersionKey(fixedConfig.getVersion_key());
        }

        return isVersionUpdate;
    }

    /**
     * Opening the screen resets the later and background flags, so a fresh decision is required.
     * The activity is started only if it is neither on the stack nor started and not yet up, which
     * avoids duplicates when config is saved repeatedly.
     */
    private static void openUpdateActivity(FixedConfig fixedConfig, long fileSize) {
        setLaterUpdate(false);
        setBackstageUpdate(false);
        //跳到更新界面
        Bundle bundle = new Bundle();
        // The forced flag and download link are added only when version data exists, while
        // version_key is always added and may be null.
        if (fixedConfig.getVersion() != null) {
            bundle.putInt("isForced", fixedConfig.getVersion().getForced_update());
            bundle.putString("download_link", fixedConfig.getVersion().getDownload_link());
        }
        bundle.putString("version_key", fixedConfig.getVersion_key());
        if (!UpdateActivity.starting && !ActivityStack.getInstance().hasActivity(UpdateActivity.class)) {
            UpdateActivity.starting = true;
            LoginFlow.startNewTask(UserApplication.getAppContext(), UpdateActivity.class, bundle);
        }
    }

    //检查有无新版本
    public static boolean isNewerVersionAvailable() {
        // Compares the server version name stored by saveFixedConfig with the installed app's
        // version name.
        String fullVersionNumber = getVersionName();
        String currentVersionNumber = StatusBarUtil.getVersionName(UserApplication.getAppContext());

        // An empty stored name or an exact match means no update, and returning here also avoids
        // splitting.
        if (StringUtils.isEmpty(fullVersionNumber) || fullVersionNumber.equals(currentVersionNumber)) {
            return false;
        }
        // Segments are split on dots and compared as numbers, so 1.10 counts as newer than 1.9,
        // which a plain string comparison would get wrong.
        String[] fullVersionNumbers = fullVersionNumber.split("\\.");
        String[] currentVersionNumbers = currentVersionNumber.split("\\.");
        // 版本号按x.y.z.m的形式分段比较
        for (int i = 0; i < Math.min(fullVersionNumbers.length, currentVersionNumbers.length); i++) {
            // The first differing segment decides the result; for example, server 2.3.1 against
            // installed 2.2.9 differs by 1 in the second segment and returns true.
            int differ = Integer.parseInt(fullVersionNumbers[i]) - Integer.parseInt(currentVersionNumbers[i]);
            if (differ != 0) {
                return differ > 0;
            }
        }
        // When all shared segments match, a non-zero extra server segment means newer: 2.3.1
        // against 2.3 gives true, while 2.3.0 against 2.3 falls through.
        for (int i = Math.min(fullVersionNumbers.length, currentVersionNumbers.length); i < fullVersionNumbers.length; i++) {
            if (Integer.parseInt(fullVersionNumbers[i]) > 0) {
                return true;
            }
        }
        // Extra installed segments can only give false, the same as the final return, so versions
        // that match after zero padding count as not newer.
        for (int i = Math.min(fullVersionNumbers.length, currentVersionNumbers.length); i < currentVersionNumbers.length; i++) {
            if (Integer.parseInt(currentVersionNumbers[i]) > 0) {
                return false;
            }
        }
        return false;
    }
}
