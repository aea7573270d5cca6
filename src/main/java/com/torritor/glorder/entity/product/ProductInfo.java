/*
 * Holds a top-level response: status, info, request id, several role and display flags, time
 * strings, a ShowField, a nested CUR pair and a ProductRS body. Unlike the entity classes beside
 * it, these getters return fields exactly as stored. Unset Strings and objects therefore come back
 * as null, and unset numbers and flags as 0 and false.
 */
package com.torritor.glorder.entity.product;

import com.torritor.glorder.entity.ShowField;

public class ProductInfo {
    /**
     * status and request_id are ints that default to 0, so an absent value cannot be told apart
     * from an explicit 0.
     */
    private int status;
    private String info;
    private int request_id;
    /**
     * These boolean flags default to false when never set.
     */
    private boolean toolbar_p_id_search;
    private boolean super_admin;
    private boolean admin;
    private String default_timezone;
    private String this_time;
    private String this_day;
    private int show_price_title;
    private ShowField show_field;
    /**
     * cur and rs may be null, so a chain such as getCur().getIn() or getRs() needs a null check
     * first.
     */
    private CUR cur;
    private ProductRS rs;

    public int getRequest_id() {
        return request_id;
    }

    public void setRequest_id(int request_id) {
        this.request_id = request_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isToolbar_p_id_search() {
        return toolbar_p_id_search;
    }

    public void setToolbar_p_id_search(boolean toolbar_p_id_search) {
        this.toolbar_p_id_search = toolbar_p_id_search;
    }

    public boolean isSuper_admin() {
        return super_admin;
    }

    public void setSuper_admin(boolean super_admin) {
        this.super_admin = super_admin;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public String getDefault_timezone() {
        return default_timezone;
    }

    public void setDefault_timezone(String default_timezone) {
        this.default_timezone = default_timezone;
    }

    public String getThis_time() {
        return this_time;
    }

    public void setThis_time(String this_time) {
        this.this_time = this_time;
    }

    public String getThis_day() {
        return this_day;
    }

    public void setThis_day(String this_day) {
        this.this_day = this_day;
    }

    public int getShow_price_title() {
        return show_price_title;
    }

    public void setShow_price_title(int show_price_title) {
        this.show_price_title = show_price_title;
    }

    public ShowField getShow_field() {
        return show_field;
    }

    public void setShow_field(ShowField show_field) {
        this.show_field = show_field;
    }

    public CUR getCur() {
        return cur;
    }

    public void setCur(CUR cur) {
        this.cur = cur;
    }

    public ProductRS getRs() {
        return rs;
    }

    public void setRs(ProductRS rs) {
        this.rs = rs;
    }

    /**
     * CUR is an inner, non-static class, so each instance is tied to an enclosing ProductInfo;
     * creating one directly needs an outer instance, as in info.new CUR().
     */
    public class CUR {
        /**
         * in and out are plain Strings whose getters return null when unset.
         */
        private String in;
        private String out;

        public String getIn() {
            return in;
        }

        public void setIn(String in) {
            this.in = in;
        }

        public String getOut() {
            return out;
        }

        public void setOut(String out) {
            this.out = out;
        }


    }
}
