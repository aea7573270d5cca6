/*
 * Carries one district record as strings, plus a selection flag held only in memory. Every String
 * getter returns "" for an unset or null field, while the flag starts false and changes only
 * through setSelected.
 */
package com.torritor.glorder.entity;

public class Country {
    /**
     * Starts false on construction. As a primitive it can never be null, so it needs no
     * empty-string fallback like the other fields.
     */
    private boolean isSelected=false;
    private String id;
    private  String district_name;
    private  String abbr_district_name;
    private  String country_code;
    /**
     * parent_id, province_id and level are kept as raw strings. No method here checks that they
     * refer to another record or hold a number.
     */
    private  String parent_id;
    private  String province_id;
    private  String level;
    private  String to_hide;
    private  String add_user;
    private  String edit_user;
    /**
     * update_time and lock_version are plain text with no parsing or comparison in this class. A
     * caller doing date handling or arithmetic must convert them and handle the "" returned when
     * unset.
     */
    private  String update_time;
    private  String lock_version;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDistrict_name() {
        return district_name == null ? "" : district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getAbbr_district_name() {
        return abbr_district_name == null ? "" : abbr_district_name;
    }

    public void setAbbr_district_name(String abbr_district_name) {
        this.abbr_district_name = abbr_district_name;
    }

    public String getCountry_code() {
        return country_code == null ? "" : country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getParent_id() {
        return parent_id == null ? "" : parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getProvince_id() {
        return province_id == null ? "" : province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getLevel() {
        return level == null ? "" : level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTo_hide() {
        return to_hide == null ? "" : to_hide;
    }

    public void setTo_hide(String to_hide) {
        this.to_hide = to_hide;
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

    /**
     * Because of the isSelected/setSelected naming, the JavaBean property is "selected", even
     * though the field is named isSelected.
     */
    public  boolean isSelected() {
        return isSelected;
    }

    public  void setSelected(boolean selected) {
        isSelected = selected;
    }
}
