/*
 * Each row maps one lang_key to its three translations. LitePal persists the row, and a missing
 * translation reads as an empty string rather than null.
 */
package com.torritor.glorder.entity.language;

import org.litepal.crud.LitePalSupport;

/**
 * A language row: the text of lang_key in Chinese, French and Italian, stored by LitePal.
 */
public class Data extends LitePalSupport {
    /**
     * A primitive long, so it reads 0 until a value is assigned.
     */
    private long id;
    private String lang_key;
    private String lang_value_cn;
    private String lang_value_fr;
    private String lang_value_it;

    public long getId() {
        return id;
    }

    public String getLang_key() {
        return lang_key == null ? "" : lang_key;
    }

    public String getLang_value_cn() {
        return lang_value_cn == null ? "" : lang_value_cn;
    }

    public String getLang_value_fr() {
        return lang_value_fr == null ? "" : lang_value_fr;
    }

    public String getLang_value_it() {
        return lang_value_it == null ? "" : lang_value_it;
    }
}
