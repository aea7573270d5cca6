/*
 * One pushed message as parsed. Getters turn missing strings into empty ones, while the pic and
 * detail lists are returned as held and may be null. Only expanded can be changed, and only by the
 * client.
 */
package com.torritor.glorder.entity.info;

import java.util.List;

/**
 * A pushed message: push_type "2" shows the pictures in pic, "3" the products in detail;
 * expanded is client-side.
 */
public class HomeInfoList {
    private String title;
    private String is_top;
    private String push_time;
    private String content;
    private String push_type;
    /**
     * Kept apart from the pic list; nothing here joins the two, so building a picture address is
     * up to the reader.
     */
    private String pics_path;
    private List<HomeInfoPic> pic;
    private List<HomeInfoListDetail> detail;
    private String dd_product_tag;
    /**
     * No reply field feeds this one. It starts false, as any boolean field does, and records
     * through setExpanded whether the client shows the message opened.
     */
    private boolean expanded;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getIs_top() {
        return is_top == null ? "" : is_top;
    }

    public String getPush_time() {
        return push_time == null ? "" : push_time;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getPush_type() {
        return push_type == null ? "" : push_type;
    }

    public String getPics_path() {
        return pics_path == null ? "" : pics_path;
    }

    public List<HomeInfoPic> getPic() {
        return pic;
    }

    public List<HomeInfoListDetail> getDetail() {
        return detail;
    }

    public String getDd_product_tag() {
        return dd_product_tag == null ? "" : dd_product_tag;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
