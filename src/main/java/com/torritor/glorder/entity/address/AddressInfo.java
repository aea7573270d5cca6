/*
 * Holds one receiving address record as plain strings: who owns it (user, client, branch), how to
 * reach the contact, the country, province, area and city both by name and by id, the street lines
 * and the full address, some flags, and the client details returned beside it. Every getter turns
 * a null field into an empty string, so readers never need a null check, while every setter stores
 * exactly what it is given, null included. Nothing here validates, parses or links fields; for
 * example, setting country_id leaves country_name as it was.
 */
package com.torritor.glorder.entity.address;

/**
 * Because the getters map null to "", a field never set and a field set to "" read the same; code
 * that must tell them apart has to keep track of that itself.
 */
public class AddressInfo {
    private String id;
    private String user_id;//用户ID
    private String client_id;//客户ID
    private String branch_no;//分支编号
    private String contact;//联系人
    private String mobile;//联系电话
    private String phone;//手机号码
    private String email;//Email
    private String country_name;//国家名称
    /**
     * Country code and country id are kept as two independent strings; nothing here keeps them
     * consistent with each other or with country_name.
     */
    private String country_code;//国家编号
    private String country_id;//国家ID
    private String province_name;//行政省名称
    private String province_id;//行政省id
    private String area_name;//行政区名称
    private String area_id;//行政区id
    private String city_name;//城市名称
    private String city_id;//城市id
    private String post_code;//邮政编码
    private String street1;//街道信息
    /**
     * Second street line, stored and returned apart from street1; neither line is merged into
     * receive_addr by this class.
     */
    private String street2;
    /**
     * The full receiving address is its own field, not built from the country, city and street
     * fields, so it has to be set separately when those change.
     */
    private String receive_addr;//收件地址
    /**
     * The default flag is a string rather than a boolean; an unset value reads as "" through the
     * getter, not as any yes or no value.
     */
    private String is_default;//是否默认
    /**
     * Although the rule here says 0 by default and 1 once deleted, a new instance holds null, so
     * getTo_hide() returns "" until a value is set.
     */
    private String to_hide;//默认为0，若删除数据，置为1则不显示了
    /**
     * Store position is a plain string in this record, unlike the AddressStorePosition object held
     * by AddressConfigRs.
     */
    private String store_position;//仓位
    private String genre;//收件地址类型
    private String is_pc_add;//是否在PC端添加
    private String genre_names;//收件地址类型名称，淘宝地址/所有地址
    private String edit_receive_addr;//正在编辑中的收货地址详情
    /**
     * Custom store position name, kept apart from store_position; the two are set independently.
     */
    private String dd_store_position;//自定义仓位名称

    // 以下为动态返回字段
    private String client_name;//客户英文名
    /**
     * These client fields follow the same null-to-empty rule as the address fields, so an address
     * read without client data still yields "" for each of them.
     */
    private String client_comp_name;//客户公司英文名
    private String client_no;//客户编号
    private String client_iva;//客户税号
    private String comp_email;//客户邮箱
    private String add_real_name;//添加收件地址人名称

    /**
     * Example: after setClient_name(null) this returns "", and after setClient_name("abc") it
     * returns "abc".
     */
    public String getClient_name() {
        return client_name == null ? "" : client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getClient_comp_name() {
        return client_comp_name == null ? "" : client_comp_name;
    }

    public void setClient_comp_name(String client_comp_name) {
        this.client_comp_name = client_comp_name;
    }

    public String getClient_no() {
        return client_no == null ? "" : client_no;
    }

    public void setClient_no(String client_no) {
        this.client_no = client_no;
    }

    public String getClient_iva() {
        return client_iva == null ? "" : client_iva;
    }

    public void setClient_iva(String client_iva) {
        this.client_iva = client_iva;
    }

    public String getComp_email() {
        return comp_email == null ? "" : comp_email;
    }

    public void setComp_email(String comp_email) {
        this.comp_email = comp_email;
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

    public String getUser_id() {
        return user_id == null ? "" : user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getClient_id() {
        return client_id == null ? "" : client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getBranch_no() {
        return branch_no == null ? "" : branch_no;
    }

    public void setBranch_no(String branch_no) {
        this.branch_no = branch_no;
    }

    public String getContact() {
        return contact == null ? "" : contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getCountry_name() {
        return country_name == null ? "" : country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getCountry_code() {
        return country_code == null ? "" : country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getCountry_id() {
        return country_id == null ? "" : country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getProvince_name() {
        return province_name == null ? "" : province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getProvince_id() {
        return province_id == null ? "" : province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getArea_name() {
        return area_name == null ? "" : area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getArea_id() {
        return area_id == null ? "" : area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getCity_name() {
        return city_name == null ? "" : city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCity_id() {
        return city_id == null ? "" : city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getPost_code() {
        return post_code == null ? "" : post_code;
    }

    public void setPost_code(String post_code) {
        this.post_code = post_code;
    }

    public String getStreet1() {
        return street1 == null ? "" : street1;
    }

    public void setStreet1(String street1) {
        this.street1 = street1;
    }

    public String getStreet2() {
        return street2 == null ? "" : street2;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public String getReceive_addr() {
        return receive_addr == null ? "" : receive_addr;
    }

    public void setReceive_addr(String receive_addr) {
        this.receive_addr = receive_addr;
    }

    public String getIs_default() {
        return is_default == null ? "" : is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    /**
     * Returns the stored flag unchanged; values such as "0" and "1" are not checked, so any string
     * that was set is passed through.
     */
    public String getTo_hide() {
        return to_hide == null ? "" : to_hide;
    }

    public void setTo_hide(String to_hide) {
        this.to_hide = to_hide;
    }

    public String getStore_position() {
        return store_position == null ? "" : store_position;
    }

    public void setStore_position(String store_position) {
        this.store_position = store_position;
    }

    public String getGenre() {
        return genre == null ? "" : genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    /**
     * The PC-added flag is a string; an unset flag reads as "" rather than as a yes or no value.
     */
    public String getIs_pc_add() {
        return is_pc_add == null ? "" : is_pc_add;
    }

    public void setIs_pc_add(String is_pc_add) {
        this.is_pc_add = is_pc_add;
    }

    public String getGenre_names() {
        return genre_names == null ? "" : genre_names;
    }

    public void setGenre_names(String genre_names) {
        this.genre_names = genre_names;
    }

    public String getEdit_receive_addr() {
        return edit_receive_addr == null ? "" : edit_receive_addr;
    }

    /**
     * Stores the in-progress address text without touching receive_addr, so the saved address and
     * the one being edited can differ.
     */
    public void setEdit_receive_addr(String edit_receive_addr) {
        this.edit_receive_addr = edit_receive_addr;
    }

    public String getDd_store_position() {
        return dd_store_position == null ? "" : dd_store_position;
    }

    /**
     * Accepts null; the matching getter then returns "" again.
     */
    public void setDd_store_position(String dd_store_position) {
        this.dd_store_position = dd_store_position;
    }
}
