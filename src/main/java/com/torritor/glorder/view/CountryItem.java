/*
 * Holds a country's display name and the key that CountryComparator sorts it by; both stay null
 * until set.
 */
package com.torritor.glorder.view;

public class CountryItem {
    private String name;
    private String sortKey;

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getSortKey() {
        return sortKey;
    }
    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }



}
