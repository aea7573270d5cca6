/*
 * Mutable holder for a colour and its sizes. Setters let the client build or edit it, and getSize
 * returns the list itself, so any change made to that list shows up here.
 */
package com.torritor.glorder.entity.product;

import java.util.List;

/**
 * One colour of a box and the pieces of each size it holds.
 */
public class ProductFitColor {
    private String id;
    private String name;
    private List<ProductFitSize> size;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ProductFitSize> getSize() {
        return size;
    }

    public void setSize(List<ProductFitSize> size) {
        this.size = size;
    }
}
