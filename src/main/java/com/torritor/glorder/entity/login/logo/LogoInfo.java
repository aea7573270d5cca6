/*
 * Holds one record: a sid, a LogoRs under rs, a long request_id, an int status, and several string
 * settings such as dateFmt, this_day, CFG_QUARTER and CFG_STYLE. Every String getter turns null
 * into an empty string, so those values can be shown or compared without checks. In contrast,
 * getRs returns the stored object as is, and the numeric fields read 0 when unset.
 */
package com.torritor.glorder.entity.login.logo;

public class LogoInfo {
    private String sid;
    private LogoRs rs;

    /**
     * A long, so values past the int range are kept without overflow.
     */
    private long request_id;
    /**
     * Reads 0 when unset; no code here gives meaning to any particular value.
     */
    private int status;

    private String dateFmt;

    /**
     * The getter sits above the field's declaration; in Java that order has no effect on
     * behaviour.
     */
    public String getSuper_admin() {
        return super_admin==null?"":super_admin;
    }

    public void setSuper_admin(String super_admin) {
        this.super_admin = super_admin;
    }

    private String super_admin;
    private String admin;
    private String this_time;
    private String this_day;
    private String date_suffix;
    /**
     * These two fields use upper-case names unlike the rest; their getters and setters follow the
     * same spelling.
     */
    private String CFG_QUARTER;
    private String CFG_STYLE;
    private String file_tocken;

    public String getAdmin() {
        return admin==null?"":admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public String getFile_tocken() {
        return file_tocken==null?"":file_tocken;
    }

    public void setFile_tocken(String file_tocken) {
        this.file_tocken = file_tocken;
    }

    public String getThis_time() {
        return this_time==null?"":this_time;
    }

    public void setThis_time(String this_time) {
        this.this_time = this_time;
    }

    public String getThis_day() {
        return this_day==null?"":this_day;
    }

    public void setThis_day(String this_day) {
        this.this_day = this_day;
    }

    public String getDateFmt() {
        return dateFmt==null?"":dateFmt;
    }

    public void setDateFmt(String dateFmt) {
        this.dateFmt = dateFmt;
    }

    public String getDate_suffix() {
        return date_suffix==null?"":date_suffix;
    }

    public void setDate_suffix(String date_suffix) {
        this.date_suffix = date_suffix;
    }

    public String getCFG_QUARTER() {
        return CFG_QUARTER==null?"":CFG_QUARTER;
    }

    public void setCFG_QUARTER(String CFG_QUARTER) {
        this.CFG_QUARTER = CFG_QUARTER;
    }

    public String getCFG_STYLE() {
        return CFG_STYLE==null?"":CFG_STYLE;
    }

    public void setCFG_STYLE(String CFG_STYLE) {
        this.CFG_STYLE = CFG_STYLE;
    }

    public String getSid() {
        return sid == null ? "" : sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public LogoRs getRs() {
        // May return null when no LogoRs was set, so callers must check it before reading its
        // fields.
        return rs;
    }

    public void setRs(LogoRs rs) {
        this.rs = rs;
    }

    public long getRequest_id() {
        return request_id;
    }

    public void setRequest_id(long request_id) {
        this.request_id = request_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
