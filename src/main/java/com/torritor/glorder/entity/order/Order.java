/*
 * Holds one sale order's order-level values as plain strings, each written by a setter and read by
 * a getter with no parsing, checks or cross-field rules. Only the order-state, pv_name and
 * style_id getters turn an unset field into an empty string; every other getter returns whatever
 * was set, null included. Quantities, money and edml_delivery_fee are text too, so any arithmetic
 * needs the caller to parse them first.
 */
package com.torritor.glorder.entity.order;

public class Order {
    private String id;
    private String app_sale_order_no;
    private String product_qn;
    private String app_sale_order_state;
    private String dd_app_sale_order_state;
    private String fmd_order_date;
    private String edit_comments;
    /**
     * dml_sum_qua and dml_sum_quantity are two separate fields with nothing linking them, so
     * setting one leaves the other null.
     */
    private String dml_sum_qua;
    private String dml_sum_quantity;
    /**
     * dml_money is kept exactly as set, with no rounding or currency handling, and reads back null
     * when unset.
     */
    private String dml_money;
    private String pv_name;//产品
    private String style_id;//产品编号
    private String currency_no;//币种编号
    private String currency_name;//币种名称
    /**
     * edml_delivery_fee is the only edml_ field on this class; like most getters here, its getter
     * returns null when unset rather than "".
     */
    private String edml_delivery_fee;//运费
    public String getEdml_delivery_fee() {
        return edml_delivery_fee;
    }

    public void setEdml_delivery_fee(String edml_delivery_fee) {
        this.edml_delivery_fee = edml_delivery_fee;
    }
    public String getCurrency_no() {
        return currency_no;
    }

    public void setCurrency_no(String currency_no) {
        this.currency_no = currency_no;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApp_sale_order_no() {
        return app_sale_order_no;
    }

    public void setApp_sale_order_no(String app_sale_order_no) {
        this.app_sale_order_no = app_sale_order_no;
    }

    public String getProduct_qn() {
        return product_qn;
    }

    public void setProduct_qn(String product_qn) {
        this.product_qn = product_qn;
    }

    public String getApp_sale_order_state() {
        // Unlike most getters in this class, an unset state reads as "": on a new Order,
        // getApp_sale_order_state() returns "" while getApp_sale_order_no() returns null.
        return app_sale_order_state == null ? "" : app_sale_order_state;
    }

    public void setApp_sale_order_state(String app_sale_order_state) {
        this.app_sale_order_state = app_sale_order_state;
    }

    public String getDd_app_sale_order_state() {
        return dd_app_sale_order_state;
    }

    public void setDd_app_sale_order_state(String dd_app_sale_order_state) {
        this.dd_app_sale_order_state = dd_app_sale_order_state;
    }

    public String getFmd_order_date() {
        return fmd_order_date;
    }

    public void setFmd_order_date(String fmd_order_date) {
        this.fmd_order_date = fmd_order_date;
    }

    public String getEdit_comments() {
        return edit_comments;
    }

    public void setEdit_comments(String edit_comments) {
        this.edit_comments = edit_comments;
    }

    public String getDml_sum_qua() {
        return dml_sum_qua;
    }

    public void setDml_sum_qua(String dml_sum_qua) {
        this.dml_sum_qua = dml_sum_qua;
    }

    public String getDml_sum_quantity() {
        return dml_sum_quantity;
    }

    public void setDml_sum_quantity(String dml_sum_quantity) {
        this.dml_sum_quantity = dml_sum_quantity;
    }

    public String getDml_money() {
        return dml_money;
    }

    public void setDml_money(String dml_money) {
        this.dml_money = dml_money;
    }

    public String getPv_name() {
        // pv_name and style_id also default to "", so concatenating them never yields the text
        // "null", unlike currency_name or dml_money.
        return pv_name == null ? "" : pv_name;
    }

    public void setPv_name(String pv_name) {
        this.pv_name = pv_name;
    }

    public String getStyle_id() {
        return style_id == null ? "" : style_id;
    }

    public void setStyle_id(String style_id) {
        this.style_id = style_id;
    }
}
