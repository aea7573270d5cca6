/*
 * Carries one order message as a set of String values, with one getter and one setter per field
 * and no other behavior. Each getter turns a null field into the empty string, while each setter
 * stores its argument unchanged, null included. Readers therefore never receive null, but the
 * object itself can still hold null. No field is derived from another and nothing is parsed, so
 * related fields must each be set on their own.
 */
package com.torritor.glorder.entity.order.message;

/**
 * 消息实体
 */
public class OrderMessageList {

    /**
     * All twenty-nine fields are Strings, including the ids, times, counters and flags. None has
     * an initial value, so a new instance reads back as an empty string from every getter.
     */
    private String add_real_name;
    private String client_no;
    private String client_iva;
    /**
     * id and msg_id are separate values; nothing here links them or checks one against the other.
     */
    private String id;
    private String msg_id;
    private String currency_no;
    private String currency_name;
    private String add_user;
    private String client_name;
    private String comp_email;
    /**
     * dd_app_sale_order_state is stored apart from app_sale_order_state, so setting one leaves the
     * other as it was.
     */
    private String dd_app_sale_order_state;
    private String relation_state;
    /**
     * edit_receive_addr is independent of receive_addr; nothing copies or compares the two.
     */
    private String edit_receive_addr;
    private String push_time;
    private String currency_id;
    /**
     * order_date_format and fmd_order_date are not computed from order_date. Each holds whatever
     * was last set, so changing order_date leaves them stale unless they are set too.
     */
    private String order_date_format;
    private String comments;
    private String edit_user;
    private String client_comp_name;
    private String app_sale_order_no;
    private String order_date;
    /**
     * fmd_create_time is likewise not derived from create_time and must be set on its own.
     */
    private String fmd_create_time;
    private String client_id;
    /**
     * lock_version is kept as text, so any increment or comparison needs parsing first. An unset
     * value reads as the empty string, and Integer.parseInt throws NumberFormatException on that.
     */
    private String lock_version;
    private String app_sale_order_state;
    private String fmd_order_date;
    /**
     * is_read is text with no set of allowed values checked here; an unset flag reads as the empty
     * string, not as a false-like value.
     */
    private String is_read;
    private String create_time;
    private String receive_addr;

    public String getAdd_real_name() {
        // Returning the empty string instead of null lets callers call equals or length on the
        // result without a null check. The cost is that an unset field and one set to the empty
        // string look the same; every other getter here follows this rule.
        return add_real_name == null? "":add_real_name;
    }

    public void setAdd_real_name(String add_real_name) {
        // Stores the argument as given, with no trimming or null check; for example,
        // setAdd_real_name(null) followed by getAdd_real_name() yields the empty string.
        this.add_real_name = add_real_name;
    }

    public String getCurrency_no() {
        return currency_no == null? "":currency_no;
    }

    public void setCurrency_no(String currency_no) {
        this.currency_no = currency_no;
    }

    public String getCurrency_name() {
        return currency_name== null? "":currency_name;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }

    public String getClient_name() {
        return client_name== null? "":client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getClient_comp_name() {
        return client_comp_name== null? "":client_comp_name;
    }

    public void setClient_comp_name(String client_comp_name) {
        this.client_comp_name = client_comp_name;
    }

    public String getClient_no() {
        return client_no== null? "":client_no;
    }

    public void setClient_no(String client_no) {
        this.client_no = client_no;
    }

    public String getClient_iva() {
        return client_iva == null? "":client_iva;
    }

    public void setClient_iva(String client_iva) {
        this.client_iva = client_iva;
    }

    public String getComp_email() {
        return comp_email== null? "":comp_email;
    }

    public void setComp_email(String comp_email) {
        this.comp_email = comp_email;
    }

    public String getId() {
        return id== null? "":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApp_sale_order_no() {
        return app_sale_order_no== null? "":app_sale_order_no;
    }

    public void setApp_sale_order_no(String app_sale_order_no) {
        this.app_sale_order_no = app_sale_order_no;
    }

    public String getClient_id() {
        return client_id== null? "":client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getCurrency_id() {
        return currency_id== null? "":currency_id;
    }

    public void setCurrency_id(String currency_id) {
        this.currency_id = currency_id;
    }

    public String getApp_sale_order_state() {
        return app_sale_order_state== null? "":app_sale_order_state;
    }

    public void setApp_sale_order_state(String app_sale_order_state) {
        this.app_sale_order_state = app_sale_order_state;
    }

    public String getOrder_date() {
        // Returns the raw order_date text; no date parsing or formatting happens in this class.
        return order_date== null? "":order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getOrder_date_format() {
        return order_date_format== null? "":order_date_format;
    }

    public void setOrder_date_format(String order_date_format) {
        this.order_date_format = order_date_format;
    }

    public String getReceive_addr() {
        return receive_addr== null? "":receive_addr;
    }

    public void setReceive_addr(String receive_addr) {
        this.receive_addr = receive_addr;
    }

    public String getComments() {
        return comments== null? "":comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getCreate_time() {
        return create_time== null? "":create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getAdd_user() {
        return add_user== null? "":add_user;
    }

    public void setAdd_user(String add_user) {
        this.add_user = add_user;
    }

    public String getEdit_user() {
        return edit_user== null? "":edit_user;
    }

    public void setEdit_user(String edit_user) {
        this.edit_user = edit_user;
    }

    public String getLock_version() {
        return lock_version== null? "":lock_version;
    }

    public void setLock_version(String lock_version) {
        this.lock_version = lock_version;
    }

    public String getDd_app_sale_order_state() {
        return dd_app_sale_order_state== null? "":dd_app_sale_order_state;
    }

    public void setDd_app_sale_order_state(String dd_app_sale_order_state) {
        this.dd_app_sale_order_state = dd_app_sale_order_state;
    }

    public String getFmd_order_date() {
        return fmd_order_date== null? "":fmd_order_date;
    }

    public void setFmd_order_date(String fmd_order_date) {
        this.fmd_order_date = fmd_order_date;
    }

    public String getFmd_create_time() {
        return fmd_create_time== null? "":fmd_create_time;
    }

    public void setFmd_create_time(String fmd_create_time) {
        this.fmd_create_time = fmd_create_time;
    }

    public String getEdit_receive_addr() {
        return edit_receive_addr== null? "":edit_receive_addr;
    }

    public void setEdit_receive_addr(String edit_receive_addr) {
        this.edit_receive_addr = edit_receive_addr;
    }

    public String getIs_read() {
        return is_read== null? "":is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public String getPush_time() {
        return push_time== null? "":push_time;
    }

    public void setPush_time(String push_time) {
        this.push_time = push_time;
    }

    public String getMsg_id() {
        return msg_id== null? "":msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getRelation_state() {
        return relation_state== null? "":relation_state;
    }

    public void setRelation_state(String relation_state) {
        this.relation_state = relation_state;
    }
}
