/*
 * Holds the fields of one logged-in user as strings plus two int flags, all read and written
 * through plain getters and setters. Only getClient_comp_name swaps null for an empty string;
 * every other string getter returns null when its field was never set. Callers must therefore
 * null-check ids, names and session values before use, but can show the company name directly.
 */
package com.torritor.glorder.entity.login;

public class LoginUser   {
    private String user_id;//登陆用户ID
    private String user_name;//登陆用户名
    private String role_id;//角色ID
    private String user_type;//用户类型
    private String real_name;//真实名字
    private String client_comp_name;//客户公司名字

    /**
     * Stored as text, so any numeric use needs parsing by the caller, and a null or non-numeric
     * value would make that parsing fail.
     */
    private String digital_format;//小数位数
    private String lang_set;//语言设置
    private String company_id;
    private String sys_id;
    private String role_type;//用户角色
    /**
     * Kept apart from session_id; setting one never changes the other, so both must be set when
     * both are needed.
     */
    private String var_session_id;//var_session
    private String session_id;//session

    /**
     * An int rather than a boolean; when never set it reads as 0.
     */
    private int is_admin;

    /**
     * Uses the same int form as is_admin and also reads 0 when unset.
     */
    private int super_admin;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getClient_comp_name() {
        // Unlike the other getters, null becomes "" here, so an unset company name and an empty
        // one look the same to callers.
        if (client_comp_name == null) return "";
        return client_comp_name;
    }

    public void setClient_comp_name(String client_comp_name) {
        this.client_comp_name = client_comp_name;
    }

    public String getDigital_format() {
        return digital_format;
    }

    public void setDigital_format(String digital_format) {
        this.digital_format = digital_format;
    }

    public String getLang_set() {
        // Returns null until setLang_set is called; no default language is chosen here.
        return lang_set;
    }

    public void setLang_set(String lang_set) {
        this.lang_set = lang_set;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getSys_id() {
        return sys_id;
    }

    public void setSys_id(String sys_id) {
        this.sys_id = sys_id;
    }

    public String getRole_type() {
        return role_type;
    }

    public void setRole_type(String role_type) {
        this.role_type = role_type;
    }

    public String getVar_session_id() {
        return var_session_id;
    }

    public void setVar_session_id(String var_session_id) {
        this.var_session_id = var_session_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getSuper_admin() {
        return super_admin;
    }

    public void setSuper_admin(int super_admin) {
        this.super_admin = super_admin;
    }
}
