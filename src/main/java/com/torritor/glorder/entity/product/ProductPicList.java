/*
 * Plain holder for one colour thumbnail, built by the client. Setters fill it, and getters return
 * an empty string for any unset field.
 */
package com.torritor.glorder.entity.product;

/**
 * A colour thumbnail of the product screen: colour name, id and picture url.
 */
public class ProductPicList {
    private String colorName;
    private String colorId;
    private String picUrl;

    public String getColorName() {
        return colorName == null ? "" : colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getColorId() {
        return colorId == null ? "" : colorId;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }

    public String getPicUrl() {
        return picUrl == null ? "" : picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
