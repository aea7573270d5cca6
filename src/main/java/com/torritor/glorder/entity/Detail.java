/*
 * Holds properties_name, properties_name_fr and properties_value for one entry as strings.
 */
package com.torritor.glorder.entity;

/**
 * 产品属性字段
 */
public class Detail {
    private String properties_name;
    private String properties_name_fr;
    private String properties_value;

    public Detail() {
    }

    /**
     * Setters store the argument as given, null included. The class has no getters and no
     * null-to-empty mapping.
     */
    public void setProperties_name(String properties_name) {
        this.properties_name = properties_name;
    }

    public void setProperties_name_fr(String properties_name_fr) {
        this.properties_name_fr = properties_name_fr;
    }

    public void setProperties_value(String properties_value) {
        this.properties_value = properties_value;
    }
}
