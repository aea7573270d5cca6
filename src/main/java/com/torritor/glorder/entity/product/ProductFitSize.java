/*
 * Describes one size within a box colour. All fields are strings that read as empty when unset,
 * and clone lets the client copy a size before setting colorId or selectNum on the copy.
 */
package com.torritor.glorder.entity.product;

/**
 * One size of a box colour: quantity is the pieces per box; colorId and selectNum (box count) are
 * set on the client.
 */
public class ProductFitSize implements Cloneable {
    private String id;
    private String name;
    /**
     * Held as a string, so counting pieces means parsing it; an unset quantity reads as an empty
     * string, not 0.
     */
    private String quantity;
    private String sort_order;
    private String colorId;
    private String selectNum;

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

    public String getQuantity() {
        return quantity == null ? "" : quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSort_order() {
        return sort_order == null ? "" : sort_order;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }

    public String getColorId() {
        return colorId == null ? "" : colorId;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }

    public String getSelectNum() {
        return selectNum == null ? "" : selectNum;
    }

    public void setSelectNum(String selectNum) {
        this.selectNum = selectNum;
    }

    /**
     * A shallow copy via Object.clone. The String fields are shared, but strings are immutable, so
     * calling setters on the copy leaves the source unchanged.
     */
    @Override
    public Object clone() {
        ProductFitSize o = null;
        // The class implements Cloneable, so super.clone succeeds here; if it ever threw, the
        // catch would print a trace and the method would return null.
        try {
            o = (ProductFitSize) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }
}
