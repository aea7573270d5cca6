/*
 * Holds an id, two name strings (pv_name and pv_name_fr) and a properties_id, all read back as
 * empty strings when null, plus a selection flag that starts false.
 */
package com.torritor.glorder.entity;

public class Season {

    private String id;
    private String pv_name;
    private String pv_name_fr;
    private String properties_id;
    /**
     * select is the only field with no null handling, being a primitive boolean; setSelect just
     * overwrites it.
     */
    private boolean select = false;

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPv_name() {
        return pv_name==null?"":pv_name;
    }

    public void setPv_name(String pv_name) {
        this.pv_name = pv_name;
    }

    public String getPv_name_fr() {
        return pv_name_fr==null?"":pv_name_fr;
    }

    public void setPv_name_fr(String pv_name_fr) {
        this.pv_name_fr = pv_name_fr;
    }

    public String getProperties_id() {
        return properties_id==null?"":properties_id;
    }

    public void setProperties_id(String properties_id) {
        this.properties_id = properties_id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
