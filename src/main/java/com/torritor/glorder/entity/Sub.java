/*
 * Describes one product class as read from a reply, plus a select flag that only the client sets;
 * String getters turn a missing value into an empty string.
 */
package com.torritor.glorder.entity;

/**
 * A product class (category) row; select is client-side.
 */
public class Sub {
    private String id;
    private String class_name;
    private String class_level;
    /**
     * Starts false unless something calls setSelect, so a freshly built list shows no class
     * chosen.
     */
    private boolean select = false;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClass_name() {
        return class_name == null ? "" : class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_level() {
        return class_level == null ? "" : class_level;
    }

    public void setClass_level(String class_level) {
        this.class_level = class_level;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
