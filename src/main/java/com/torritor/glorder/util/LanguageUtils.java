/*
 * Resolves display text for a language key from Data rows stored through LitePal. It picks the
 * Chinese, Italian or French column by the saved language preference or, when that is "SYS", by
 * the system language. getLangValueOrRes and getLangValueOrDefault fall back first to an Android
 * string resource and then to a caller default. The set* methods push the result into a TextView's
 * text or hint, and deleteRequestData removes stored RequestData rows for one activity.
 */
package com.torritor.glorder.util;

import android.view.View;
import android.widget.TextView;

import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.application.UserApplication;
import com.torritor.glorder.entity.RequestData;
import com.torritor.glorder.entity.language.Data;

import java.util.List;

import org.litepal.LitePal;

public class LanguageUtils {

    public static String getLangValue(String langKey) {
        if (StringUtils.isEmpty(langKey)) return "";
        // When several rows share a key only the first is used; no matching row yields "".
        List<Data> datas = LitePal.where("lang_key = ?", langKey).find(Data.class);
        if (datas != null && datas.size() > 0) {
            Data data = datas.get(0);
            String langType = AppPrefs.getLangType();
            if ("SYS".equals(langType)) {
                String sys = StatusBarUtil.getSystemLanguage();
                // A code containing "CN" or equal to "ZH" selects Chinese, one containing "IT"
                // selects Italian, and every other code, English included, falls through to
                // French.
                if (sys.contains("CN") || "ZH".equals(sys)) {
                    return data.getLang_value_cn();
                } else if (sys.contains("IT")) {
                    return data.getLang_value_it();
                } else {
                    return data.getLang_value_fr();
                }
            }else {
                // The stored preference is matched with the same rules as the system language
                // above.
                if (langType.contains("CN") || "ZH".equals(langType)) {
                    return data.getLang_value_cn();
                } else if (langType.contains("IT")) {
                    return data.getLang_value_it();
                } else {
                    return data.getLang_value_fr();
                }
            }

        } else {
            return "";
        }
    }

    public static String getLangValueOrRes(String langKey, int res) {
        String value = getLangValue(langKey);
        if (StringUtils.isEmpty(value)) {
            // A res of 0 means no fallback resource, so the empty lookup result is returned
            // unchanged.
            if (res != 0) return UserApplication.getAppContext().getResources().getString(res);
            else return value;
        }
        return value;
    }

    public static String getLangValueOrDefault(String langKey, int res, String defaultValue) {
        String value = getLangValueOrRes(langKey, res);
        return StringUtils.isEmpty(value) ? defaultValue : value;
    }

    public static void setLangText(String langKey, int resId, View view) {
        setLangTextWithDefault(langKey, resId, "", view);
    }

    public static void setLangTextWithDefault(String langKey, int resId, String defaultValue, View view) {
        String langValue = getLangValueOrDefault(langKey, resId, defaultValue);
        // Views that are not TextViews are left untouched, though the lookup still runs.
        if (view instanceof TextView) {
            ((TextView) view).setText(langValue);
        }
    }

    public static void setLangHint(String langKey, int resId, View view) {
        setLangHintWithDefault(langKey, resId, "", view);
    }

    public static void setLangHintWithDefault(String langKey, int resId, String defaultValue, View view) {
        String langValue = getLangValueOrDefault(langKey, resId, defaultValue);
        if (view instanceof TextView) {
            ((TextView) view).setHint(langValue);
        }
    }

    //大写
    public static void setLangUpperText(String langKey, int resId, View view) {
        setLangUpperTextWithDefault(langKey, resId, "", view);
    }

    public static void setLangUpperTextWithDefault(String langKey, int resId, String defaultValue, View view) {
        // The no-argument toUpperCase() uses the device's default locale.
        String langValue = getLangValueOrDefault(langKey, resId, defaultValue).toUpperCase();
        if (view instanceof TextView) {
            ((TextView) view).setText(langValue);
        }
    }



    public static void deleteRequestData(String activity){
        LitePal.deleteAll(RequestData.class,"activity = ?",activity);
    }
}
