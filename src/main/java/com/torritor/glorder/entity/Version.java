/*
 * Holds version data: a version number string, a forced_update int, an update title and tips text,
 * a download link and a file size stored as a long. Only getDownload_link substitutes an empty
 * string for null; the other string getters can return null.
 */
package com.torritor.glorder.entity;

/**
 * @Description 版本管理类
 */
public class Version {

    private String version_number;
    /**
     * forced_update is an int rather than a boolean, and this class gives no meaning to particular
     * values.
     */
    private int forced_update;
    private String version_update_title;
    private String version_update_tips;
    private String download_link;
    /**
     * A long holds sizes beyond the int limit of about 2.1 billion.
     */
    private long file_size;

    public String getVersion_number() {
        return version_number;
    }

    public void setVersion_number(String version_number) {
        this.version_number = version_number;
    }

    public int getForced_update() {
        return forced_update;
    }

    public void setForced_update(int forced_update) {
        this.forced_update = forced_update;
    }

    public String getVersion_update_title() {
        return version_update_title;
    }

    public void setVersion_update_title(String version_update_title) {
        this.version_update_title = version_update_title;
    }

    public String getVersion_update_tips() {
        return version_update_tips;
    }

    public void setVersion_update_tips(String version_update_tips) {
        this.version_update_tips = version_update_tips;
    }

    public String getDownload_link() {
        return download_link==null?"":download_link;
    }

    public void setDownload_link(String download_link) {
        this.download_link = download_link;
    }

    public long getFile_size() {
        return file_size;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }
}
