/*
 * Holds one record of string fields, many of them names and dates, plus a LogoPics object under
 * pics. Every String getter turns null into an empty string, so callers can concatenate or compare
 * without checks. getPics instead returns the stored object unchanged, which may be null. Three
 * fmd_ fields sit beside sales_deadline and the two quarterly comparison dates, each with its own
 * setter, so setting one of a pair never updates the other. Fields are declared both at the top
 * and near the end, which Java treats the same.
 */
package com.torritor.glorder.entity.login.logo;

public class LogoRs {
    private String id;
    private String pv_no;
    private String pv_name;
    /**
     * pv_name and pv_name_fr are separate fields with no fallback. If pv_name_fr is unset, its
     * getter returns "" rather than pv_name, so a caller wanting a fallback must add it.
     */
    private String pv_name_fr;
    /**
     * Dates are kept as plain strings; nothing here parses or validates them.
     */
    private String sales_deadline;
    /**
     * Paired with quarterly_comparison_date_to, but no code here checks that "from" comes before
     * "to"; that check falls to the caller.
     */
    private String quarterly_comparison_date_from;
    private String quarterly_comparison_date_to;
    private String app_home_show_type;
    /**
     * Separate from edit_app_home_content, declared at the end of the class; setting either leaves
     * the other unchanged, so callers must choose which one to read.
     */
    private String app_home_content;
    private String add_user;
    private String add_real_name;
    private String edit_user;
    private String to_hide;
    /**
     * A string here, so any numeric comparison needs parsing first, and an unset value reads as
     * "".
     */
    private String lock_version;
    private String update_time;
    /**
     * A string rather than a boolean; the class maps no text value to true or false.
     */
    private String is_style;
    private String properties_id;
    private String properties_value;
    private String properties_name;
    /**
     * Independent of pics: setting the path does not load or change the LogoPics object.
     */
    private String pics_path;
    private LogoPics pics;

    public String getProperties_name() {
        return properties_name == null ? "" : properties_name;
    }

    public void setProperties_name(String properties_name) {
        this.properties_name = properties_name;
    }

    public String getAdd_real_name() {
        return add_real_name == null ? "" : add_real_name;
    }

    public void setAdd_real_name(String add_real_name) {
        this.add_real_name = add_real_name;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPv_no() {
        return pv_no == null ? "" : pv_no;
    }

    public void setPv_no(String pv_no) {
        this.pv_no = pv_no;
    }

    public String getPv_name() {
        return pv_name == null ? "" : pv_name;
    }

    public void setPv_name(String pv_name) {
        this.pv_name = pv_name;
    }

    public String getPv_name_fr() {
        // Returns "" when unset, not pv_name, so no automatic fallback to the other name happens.
        return pv_name_fr == null ? "" : pv_name_fr;
    }

    public void setPv_name_fr(String pv_name_fr) {
        this.pv_name_fr = pv_name_fr;
    }

    public String getSales_deadline() {
        return sales_deadline == null ? "" : sales_deadline;
    }

    public void setSales_deadline(String sales_deadline) {
        this.sales_deadline = sales_deadline;
    }

    public String getQuarterly_comparison_date_from() {
        return quarterly_comparison_date_from == null ? "" : quarterly_comparison_date_from;
    }

    public void setQuarterly_comparison_date_from(String quarterly_comparison_date_from) {
        this.quarterly_comparison_date_from = quarterly_comparison_date_from;
    }

    public String getQuarterly_comparison_date_to() {
        return quarterly_comparison_date_to == null ? "" : quarterly_comparison_date_to;
    }

    public void setQuarterly_comparison_date_to(String quarterly_comparison_date_to) {
        this.quarterly_comparison_date_to = quarterly_comparison_date_to;
    }

    public String getApp_home_show_type() {
        return app_home_show_type == null ? "" : app_home_show_type;
    }

    public void setApp_home_show_type(String app_home_show_type) {
        this.app_home_show_type = app_home_show_type;
    }

    public String getApp_home_content() {
        return app_home_content == null ? "" : app_home_content;
    }

    public void setApp_home_content(String app_home_content) {
        this.app_home_content = app_home_content;
    }

    public String getAdd_user() {
        return add_user == null ? "" : add_user;
    }

    public void setAdd_user(String add_user) {
        this.add_user = add_user;
    }

    public String getEdit_user() {
        return edit_user == null ? "" : edit_user;
    }

    public void setEdit_user(String edit_user) {
        this.edit_user = edit_user;
    }

    public String getTo_hide() {
        // A string flag; no code here turns it into a boolean or acts on it.
        return to_hide == null ? "" : to_hide;
    }

    public void setTo_hide(String to_hide) {
        this.to_hide = to_hide;
    }

    public String getLock_version() {
        return lock_version == null ? "" : lock_version;
    }

    public void setLock_version(String lock_version) {
        this.lock_version = lock_version;
    }

    public String getUpdate_time() {
        return update_time == null ? "" : update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getIs_style() {
        return is_style == null ? "" : is_style;
    }

    public void setIs_style(String is_style) {
        this.is_style = is_style;
    }

    public String getProperties_id() {
        return properties_id == null ? "" : properties_id;
    }

    public void setProperties_id(String properties_id) {
        this.properties_id = properties_id;
    }

    public String getProperties_value() {
        return properties_value == null ? "" : properties_value;
    }

    public void setProperties_value(String properties_value) {
        this.properties_value = properties_value;
    }

    public String getPics_path() {
        return pics_path == null ? "" : pics_path;
    }

    public void setPics_path(String pics_path) {
        this.pics_path = pics_path;
    }

    public LogoPics getPics() {
        // Returns null until setPics is called, so check it before calling LogoPics getters, which
        // then return empty lists for their own null fields.
        return pics;
    }

    public void setPics(LogoPics pics) {
        this.pics = pics;
    }

    /**
     * Kept apart from sales_deadline; changing one does not refresh the other, so both must be set
     * together when they should match.
     */
    private String fmd_sales_deadline;
    /**
     * Same pairing as fmd_sales_deadline, here with quarterly_comparison_date_from, and again
     * nothing keeps the two in step.
     */
    private String fmd_quarterly_comparison_date_from;
    private String fmd_quarterly_comparison_date_to;

    public String getFmd_sales_deadline() {
        return fmd_sales_deadline == null ? "" : fmd_sales_deadline;
    }

    public void setFmd_sales_deadline(String fmd_sales_deadline) {
        this.fmd_sales_deadline = fmd_sales_deadline;
    }

    public String getFmd_quarterly_comparison_date_from() {
        return fmd_quarterly_comparison_date_from == null ? "" : fmd_quarterly_comparison_date_from;
    }

    public void setFmd_quarterly_comparison_date_from(String fmd_quarterly_comparison_date_from) {
        this.fmd_quarterly_comparison_date_from = fmd_quarterly_comparison_date_from;
    }

    public String getFmd_quarterly_comparison_date_to() {
        return fmd_quarterly_comparison_date_to == null ? "" : fmd_quarterly_comparison_date_to;
    }

    public void setFmd_quarterly_comparison_date_to(String fmd_quarterly_comparison_date_to) {
        this.fmd_quarterly_comparison_date_to = fmd_quarterly_comparison_date_to;
    }

    /**
     * The getter comes before its field at the end of the class; the order of declarations has no
     * effect on behaviour.
     */
    public String getEdit_app_home_content() {
        return edit_app_home_content == null ? "" : edit_app_home_content;
    }

    public void setEdit_app_home_content(String edit_app_home_content) {
        this.edit_app_home_content = edit_app_home_content;
    }

    /**
     * Has no link to app_home_content; the setter changes only this field.
     */
    private String edit_app_home_content;

}
