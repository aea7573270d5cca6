/*
 * Holds one brand entry whose string getters return an empty string in place of null, and orders
 * brands by their pv_name_fr value compared after upper-casing both sides, so sorting treats
 * "apple" and "Apple" as equal.
 */
package com.torritor.glorder.entity.brand;

import android.support.annotation.NonNull;

public class BrandSelectorRs implements Comparable<BrandSelectorRs> {
    private String id;
    private String pv_name;
    private String pv_name_fr;
    private String pics;
    private String home_page;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPv_name() {
        return pv_name == null ? "" : pv_name;
    }

    public void setPv_name(String pv_name) {
        this.pv_name = pv_name;
    }

    public String getPv_name_fr() {
        return pv_name_fr == null ? "" : pv_name_fr;
    }

    public void setPv_name_fr(String pv_name_fr) {
        this.pv_name_fr = pv_name_fr;
    }

    public String getPics() {
        return pics == null ? "" : pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getHome_page() {
        return home_page == null ? "" : home_page;
    }

    public void setHome_page(String home_page) {
        this.home_page = home_page;
    }

    @Override
    public int compareTo(@NonNull BrandSelectorRs brandSelectorRs) {
        // An unset pv_name_fr reads as "", which sorts before any non-empty name; for "b" against
        // "A" the compared values are "B" and "A", giving a positive result, so "A" sorts first.
        return this.getPv_name_fr().toUpperCase().compareTo(brandSelectorRs.getPv_name_fr().toUpperCase());
    }
}
