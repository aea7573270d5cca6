/*
 * Plain holder for three size strings (name, number and id), each returned exactly as stored, so
 * an unset value comes back as null.
 */
package com.torritor.glorder.entity;

public class Size {
    private String size_name;
    private String size_no;
    private String size_id;

    public String getSize_name() {
        return size_name;
    }

    public void setSize_name(String size_name) {
        this.size_name = size_name;
    }

    public String getSize_no() {
        return size_no;
    }

    public void setSize_no(String size_no) {
        this.size_no = size_no;
    }

    public String getSize_id() {
        return size_id;
    }

    public void setSize_id(String size_id) {
        this.size_id = size_id;
    }
}
