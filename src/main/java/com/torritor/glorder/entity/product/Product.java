/*
 * One product row read through null-safe string getters; the pics list is returned as held and may
 * be null. Only is_collect has a setter, so it is the one field the client can change after
 * parsing.
 */
package com.torritor.glorder.entity.product;

import com.torritor.glorder.entity.Pics;

import java.util.List;

/**
 * A product of a list (home, catalogue, search, collection): prices, flags and pictures.
 */
public class Product {
    private String id;
    private String class_1_name;
    private String product_no;
    private String mu;
    /**
     * Prices and discounts stay strings. Nothing here converts them, so display or arithmetic must
     * parse them and handle an empty string for a missing value.
     */
    private String dml_guide_price;
    private String edml_sale_price;
    private String dml_sale_price;
    private String pics_path;
    private List<Pics> pics;
    /**
     * The is_ flags are ints that read 0 when absent; nothing here limits them to 0 and 1.
     */
    private int is_new;
    private int is_promotion;
    private int is_ordered;
    private int is_collect;
    private String promotion_product_rule;
    private String edml_straight_down;
    private String edml_promotion_discount;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getClass_1_name() {
        return class_1_name == null ? "" : class_1_name;
    }

    public String getProduct_no() {
        return product_no == null ? "" : product_no;
    }

    public String getMu() {
        return mu == null ? "" : mu;
    }

    public String getDml_guide_price() {
        return dml_guide_price == null ? "" : dml_guide_price;
    }

    public String getEdml_sale_price() {
        return edml_sale_price == null ? "" : edml_sale_price;
    }

    public String getDml_sale_price() {
        return dml_sale_price == null ? "" : dml_sale_price;
    }

    public String getPics_path() {
        return pics_path == null ? "" : pics_path;
    }

    public List<Pics> getPics() {
        return pics;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getIs_promotion() {
        return is_promotion;
    }

    public int getIs_ordered() {
        return is_ordered;
    }

    public int getIs_collect() {
        return is_collect;
    }

    /**
     * This updates only this object. Other copies of the same product keep their old value unless
     * they are updated too.
     */
    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public String getPromotion_product_rule() {
        return promotion_product_rule == null ? "" : promotion_product_rule;
    }

    public String getEdml_straight_down() {
        return edml_straight_down == null ? "" : edml_straight_down;
    }

    public String getEdml_promotion_discount() {
        return edml_promotion_discount == null ? "" : edml_promotion_discount;
    }
}
