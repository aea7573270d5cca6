/*
 * Carries a product id and its new is_collect value as one event. The sender fills both with
 * setters and subscribers read them back, with the id reading as empty when unset.
 */
package com.torritor.glorder.entity.product;

/**
 * Posted on EventBus when a product's collect state changes.
 */
public class ProductRefresh {
    private String product_id;
    private int is_collect;

    public String getProduct_id() {
        return product_id == null ? "" : product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }
}
