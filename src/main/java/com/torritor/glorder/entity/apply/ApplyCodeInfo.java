/*
 * Carries one barcode application form: the company's name, address, region ids, tax number,
 * contact and website, the chosen barcode styles, a matching set of branch fields, a note, and a
 * boolean region check. Every string getter returns "" in place of null, while setters store
 * values as given, so a partly filled form reads as empty strings rather than nulls. The checkType
 * flag is a primitive boolean with no null state and starts false. No field is validated or
 * derived from another.
 */
package com.torritor.glorder.entity.apply;

public class ApplyCodeInfo {
    private String comp_name;//公司英文名称
    private String address;//公司地址
    /**
     * Region is held only by ids here; no names are stored beside them, unlike the address record,
     * which keeps both.
     */
    private String country_id;//国家ID
    private String province_id;//省ID
    private String area_id;//区ID
    private String city_id;//城市ID
    private String zip_code;//邮政编号
    private String tax_no;//公司税号
    private String person_of_contact;//联系人
    private String phone;//联系电话
    private String email;//联系邮箱
    private String website;//公司网址
    /**
     * The barcode choice is one string, stored and returned without parsing.
     */
    private String styles;//条码的选择
    /**
     * The branch_ fields repeat the company's address, region and phone fields for a branch; they
     * are set independently, so nothing copies the company values into them when branch data is
     * left empty.
     */
    private String branch_name;//分支名字
    private String branch_address;//分支公司地址
    private String branch_country_id;//分支公司国家ID
    private String branch_province_id;//分支公司省ID
    private String branch_area_id;//分支公司区ID
    private String branch_city_id;//分支公司城市ID
    private String branch_zip_code;//分支公司邮政编码
    private String branch_phone;//分支公司联系电话
    private String branch_buyer;//采购商、采购、采购管理员
    private String branch_buyer_email;//采购邮箱
    /**
     * Branch genre and store position are plain strings, matching the string genre and
     * store_position fields of the address record.
     */
    private String branch_genre;//选择分支类型
    private String branch_store_position;//选择分支仓位
    private String note;//备注

    /**
     * A primitive boolean defaults to false, so by the rule on this field a form whose flag is
     * never set counts as a T1 region.
     */
    private boolean checkType;//true代表不是T1 ,false是T1地区

    /**
     * Example: with comp_name never set this returns ""; with it set to "abc" it returns "abc".
     */
    public String getComp_name() {
        return comp_name == null ? "" : comp_name;
    }

    public void setComp_name(String comp_name) {
        this.comp_name = comp_name;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountry_id() {
        return country_id == null ? "" : country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getProvince_id() {
        return province_id == null ? "" : province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getArea_id() {
        return area_id == null ? "" : area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getCity_id() {
        return city_id == null ? "" : city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getZip_code() {
        return zip_code == null ? "" : zip_code;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }

    public String getTax_no() {
        return tax_no == null ? "" : tax_no;
    }

    public void setTax_no(String tax_no) {
        this.tax_no = tax_no;
    }

    public String getPerson_of_contact() {
        return person_of_contact == null ? "" : person_of_contact;
    }

    public void setPerson_of_contact(String person_of_contact) {
        this.person_of_contact = person_of_contact;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebsite() {
        return website == null ? "" : website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getStyles() {
        return styles == null ? "" : styles;
    }

    public void setStyles(String styles) {
        this.styles = styles;
    }

    public String getBranch_name() {
        return branch_name == null ? "" : branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public String getBranch_address() {
        return branch_address == null ? "" : branch_address;
    }

    public void setBranch_address(String branch_address) {
        this.branch_address = branch_address;
    }

    public String getBranch_country_id() {
        return branch_country_id == null ? "" : branch_country_id;
    }

    public void setBranch_country_id(String branch_country_id) {
        this.branch_country_id = branch_country_id;
    }

    public String getBranch_province_id() {
        return branch_province_id == null ? "" : branch_province_id;
    }

    public void setBranch_province_id(String branch_province_id) {
        this.branch_province_id = branch_province_id;
    }

    public String getBranch_area_id() {
        return branch_area_id == null ? "" : branch_area_id;
    }

    public void setBranch_area_id(String branch_area_id) {
        this.branch_area_id = branch_area_id;
    }

    public String getBranch_city_id() {
        return branch_city_id == null ? "" : branch_city_id;
    }

    public void setBranch_city_id(String branch_city_id) {
        this.branch_city_id = branch_city_id;
    }

    public String getBranch_zip_code() {
        return branch_zip_code == null ? "" : branch_zip_code;
    }

    public void setBranch_zip_code(String branch_zip_code) {
        this.branch_zip_code = branch_zip_code;
    }

    public String getBranch_phone() {
        return branch_phone == null ? "" : branch_phone;
    }

    public void setBranch_phone(String branch_phone) {
        this.branch_phone = branch_phone;
    }

    public String getBranch_buyer() {
        return branch_buyer == null ? "" : branch_buyer;
    }

    public void setBranch_buyer(String branch_buyer) {
        this.branch_buyer = branch_buyer;
    }

    public String getBranch_buyer_email() {
        return branch_buyer_email == null ? "" : branch_buyer_email;
    }

    public void setBranch_buyer_email(String branch_buyer_email) {
        this.branch_buyer_email = branch_buyer_email;
    }

    public String getBranch_genre() {
        return branch_genre == null ? "" : branch_genre;
    }

    public void setBranch_genre(String branch_genre) {
        this.branch_genre = branch_genre;
    }

    public String getBranch_store_position() {
        return branch_store_position == null ? "" : branch_store_position;
    }

    public void setBranch_store_position(String branch_store_position) {
        this.branch_store_position = branch_store_position;
    }

    public String getNote() {
        return note == null ? "" : note;
    }

    /**
     * A null note is accepted; getNote then reports "".
     */
    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Unlike the string getters there is no empty fallback to apply; this returns false until
     * setCheckType(true) is called.
     */
    public boolean isCheckType() {
        return checkType;
    }

    public void setCheckType(boolean checkType) {
        this.checkType = checkType;
    }
}
