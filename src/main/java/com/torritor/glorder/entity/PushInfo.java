/*
 * Read-only push payload. Every getter turns a missing value into "" except getPush_type, which
 * returns the raw value and may be null, so a comparison on it should start from the constant.
 * Which id matters depends on push_type; the remaining fields are display data for the message.
 */
package com.torritor.glorder.entity;

/**
 * A push payload: push_type "1" is an order message (relation_id = order id), other types use id.
 */
public class PushInfo {
    private String id;
    private String push_type;
    private String relation_id;
    private String message_id;
    private String style_id;
    private String style_name;
    private String logo_path;
    private String title;
    private String push_time;
    private String content;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getPush_type() {
        return push_type;
    }

    public String getRelation_id() {
        return relation_id == null ? "" : relation_id;
    }

    public String getMessage_id() {
        return message_id == null ? "" : message_id;
    }

    public String getStyle_id() {
        return style_id == null ? "" : style_id;
    }

    public String getStyle_name() {
        return style_name == null ? "" : style_name;
    }

    public String getLogo_path() {
        return logo_path == null ? "" : logo_path;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getPush_time() {
        return push_time == null ? "" : push_time;
    }

    public String getContent() {
        return content == null ? "" : content;
    }
}
