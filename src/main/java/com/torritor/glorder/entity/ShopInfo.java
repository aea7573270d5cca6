/*
 * Extends BaseEntity with itself as the type argument and adds five strings: sys_id, sys_name,
 * sys_logo, command and logo_path. Every getter returns the stored value as is, null included.
 */
package com.torritor.glorder.entity;

/**
 * @Description 通过口令获取到的店铺信息
 */
public class ShopInfo extends BaseEntity<ShopInfo> {

    private String sys_id;
    private String sys_name;
    private String sys_logo;
    private String command;

    /**
     * logo_path is separate from sys_logo, and setting one leaves the other unchanged.
     */
    private String logo_path;

    public String getSys_id() {
        return sys_id;
    }

    public void setSys_id(String sys_id) {
        this.sys_id = sys_id;
    }

    public String getSys_name() {
        return sys_name;
    }

    public void setSys_name(String sys_name) {
        this.sys_name = sys_name;
    }

    public String getSys_logo() {
        return sys_logo;
    }

    public void setSys_logo(String sys_logo) {
        this.sys_logo = sys_logo;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getLogo_path() {
        return logo_path;
    }

    public void setLogo_path(String logo_path) {
        this.logo_path = logo_path;
    }
}
