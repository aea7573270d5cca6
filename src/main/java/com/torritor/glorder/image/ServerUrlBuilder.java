/*
 * Builds the server address by appending path-style parameters to a base URL: the app version, a
 * language code and, when a session exists, session and shop details read from AppPrefs. It
 * produces one of three shapes: no session, a session without a shop command, or a session with a
 * shop command, which adds user, command, version and config keys, a config request and an
 * optional style id. The language code comes from getLanguageCode.
 */
package com.torritor.glorder.image;

import android.text.TextUtils;

import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.application.UserApplication;
import com.torritor.glorder.config.ConfigManager;
import com.torritor.glorder.util.StatusBarUtil;
import com.torritor.glorder.util.StringUtils;

/**
 * 服务器地址构建工具类
 * 构建带参数的服务器地址
 */
public class ServerUrlBuilder {
    
    /**
     * 构建完整的服务器地址
     * @param baseUrl 基础地址
     * @return 带参数的完整地址
     */
    public static String buildUrl(String baseUrl) {
        // 获取应用版本号
        String version = StatusBarUtil.getVersionName(UserApplication.getAppContext());
        
        // 获取session信息
        String sessionId = AppPrefs.getSessionId();
        
        // 如果session为空，返回带版本号的地址
        if (TextUtils.isEmpty(sessionId) || "null".equals(sessionId)) {
            // An empty session or the literal string "null" gives only the language under "/l/"
            // and the version; the other shapes use the configured language parameter name
            // instead.
            return baseUrl + "/l/" + getLanguageCode() + "/is_android/1/app_version_number/" + version;
        }
        
        // 构建基础参数
        String urlWithParams;
        if (StringUtils.isEmpty(AppPrefs.getShopCommand())) {
            urlWithParams = baseUrl + "/session_id/" + AppPrefs.getSessionId() + 
                    "/is_android/1" + "/" + ConfigManager.getConfig().getVar_language() + "/" + getLanguageCode() + "/app_version_number/" + version;
        } else {
            // 构建完整参数
            urlWithParams = baseUrl + 
                    "/session_id/" + AppPrefs.getSessionId() + 
                    "/assoc_id/" + AppPrefs.getUserId() + 
                    "/command/" + AppPrefs.getShopCommand() + 
                    "/is_android/1" + "/" + ConfigManager.getConfig().getVar_language() + "/" + getLanguageCode() + 
                    "/version_key/" + AppPrefs.getVersionKey() + 
                    "/config_key/" + AppPrefs.getConfigKey() +
                    "/get_config/1";
            
            // 如果shopSysId不为空，添加style_id参数
            if (!StringUtils.isEmpty(AppPrefs.getShopSysId())) {
                // style_id is added only when a shop system id is stored, and it goes before the
                // version.
                urlWithParams += "/style_id/" + AppPrefs.getShopSysId();
            }
            
            // 添加应用版本号参数
            urlWithParams += "/app_version_number/" + version;
        }

        return urlWithParams;
    }
    
    /**
     * 获取语言参数（SYS需要动态获取系统语言）
     * 如果用户语言设置为SYS，则动态判断系统语言；否则使用Prefs中存储的语言值
     */
    private static String getLanguageCode() {
        String langType = AppPrefs.getLangType();
        
        // "SYS" maps the device country code: CN or ZH gives CN, IT gives IT, and anything else
        // gives FR.
        if ("SYS".equals(langType)) {
            String countryCode = StatusBarUtil.getCountryCode();
            if (countryCode.contains("CN") || countryCode.contains("ZH")) {
                return "CN";
            } else if (countryCode.contains("IT")) {
                return "IT";
            } else {
                return "FR";
            }
        }
        
        // An empty stored language falls back to FR; any other stored value is used as it is.
        return StringUtils.isEmpty(langType) ? "FR" : langType;
    }
}
