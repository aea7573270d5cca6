/*
 * Describes one image record for home content with the same nine string fields as DetailImages and
 * StyleLogo. Every getter turns null into an empty string, while setters store values unchanged,
 * null included. Callers can read any field without null checks, but an empty result may mean
 * either an unset field or one set to "". LogoPics holds a list of these under home_show_content.
 */
package com.torritor.glorder.entity.login.logo;

public class HomeShowContent {
    private String id;
    private String file_url;
    private String relation_id;
    private String relation_type;
    private String cpation_name;
    private String md5;
    private String tocken;
    private String target_id;
    private String upload_date;

    public String getId() {
        // An unset id and one set to "" both read back as "", so id checks should test for
        // emptiness, not null.
        if (id == null) return "";
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFile_url() {
        // Only the null case is handled; an invalid or relative address is returned as it was set.
        if (file_url == null) return "";
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getRelation_id() {
        if (relation_id == null) return "";
        return relation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public String getRelation_type() {
        if (relation_type == null) return "";
        return relation_type;
    }

    public void setRelation_type(String relation_type) {
        this.relation_type = relation_type;
    }

    public String getCpation_name() {
        if (cpation_name == null) return "";
        return cpation_name;
    }

    public void setCpation_name(String cpation_name) {
        this.cpation_name = cpation_name;
    }

    public String getMd5() {
        if (md5 == null) return "";
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getTocken() {
        if (tocken == null) return "";
        return tocken;
    }

    public void setTocken(String tocken) {
        this.tocken = tocken;
    }

    public String getTarget_id() {
        if (target_id == null) return "";
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public String getUpload_date() {
        // Kept as a plain string; nothing here parses it or checks its format.
        if (upload_date == null) return "";
        return upload_date;
    }

    public void setUpload_date(String upload_date) {
        this.upload_date = upload_date;
    }
}
