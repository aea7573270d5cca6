/*
 * Describes one barcode style option: its id, number, name in two forms, who added and edited it,
 * a follow-up deadline and a quarterly date range, each also held in an fmd_ form, plus hiding,
 * lock version and update time, and a flag for whether the option is already present on the PC
 * side. All dates are kept as strings with no parsing. Getters turn null into "" except getId,
 * which returns the raw value, and isChecked, which reads a boolean.
 */
package com.torritor.glorder.entity.apply;

public class ApplyCodeStylesInfo {
    /**
     * id is the only string whose getter can return null, so callers comparing ids must allow for
     * it.
     */
    private String id;//条形码ID
    private String pv_no;//条码编号
    private String pv_name;//条形码规格
    private String pv_name_fr;
    private String add_user;//添加人
    private String add_real_name;//添加人名字
    private String edit_user;
    /**
     * The deadline and quarter bounds are strings; nothing here checks that date_from comes before
     * date_to.
     */
    private String sales_deadline;//跟单期限
    private String quarterly_comparison_date_from;//季度开始日期
    private String quarterly_comparison_date_to;//季度结束日期
    private String to_hide;
    private String lock_version;
    private String update_time;//更新时间
    /**
     * The fmd_ fields are separate strings beside sales_deadline and the quarter dates; setting
     * one never updates the other, so both must be set when a value changes.
     */
    private String fmd_sales_deadline;
    private String fmd_quarterly_comparison_date_from;
    private String fmd_quarterly_comparison_date_to;
    private String properties_value_id;
    /**
     * The explicit false matches the boolean default; with the getter named isChecked and the
     * setter setChecked, bean tools see this as the property checked.
     */
    private boolean isChecked = false;//是否在PC端已经有此选项

    public String getAdd_real_name() {
        return add_real_name == null ? "" : add_real_name;
    }

    public void setAdd_real_name(String add_real_name) {
        this.add_real_name = add_real_name;
    }

    /**
     * Returns id as stored, null included.
     */
    public String getId() {
        return id;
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
        return to_hide == null ? "" : to_hide;
    }

    public void setTo_hide(String to_hide) {
        this.to_hide = to_hide;
    }

    public String getLock_version() {
        return lock_version == null ? "" : lock_version;
    }

    /**
     * Stores the lock version as given; this class never increments or compares it.
     */
    public void setLock_version(String lock_version) {
        this.lock_version = lock_version;
    }

    public String getUpdate_time() {
        return update_time == null ? "" : update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getProperties_value_id() {
        return properties_value_id == null ? "" : properties_value_id;
    }

    public void setProperties_value_id(String properties_value_id) {
        this.properties_value_id = properties_value_id;
    }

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

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The parameter is named checked while the field is isChecked, so the assignment needs no this
     * qualifier.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
