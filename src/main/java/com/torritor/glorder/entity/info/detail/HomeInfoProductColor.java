/*
 * Pairs one SaleStorage for a color with a list of SaleStorage entries for its sizes, and orders
 * such pairs by color name regardless of letter case.
 */
package com.torritor.glorder.entity.info.detail;

import android.support.annotation.NonNull;

import com.torritor.glorder.entity.SaleStorage;

import java.util.ArrayList;
import java.util.List;

public class HomeInfoProductColor implements Comparable<HomeInfoProductColor>{
    private SaleStorage color;
    private List<SaleStorage> size;

    public SaleStorage getColor() {
        return color;
    }

    public void setColor(SaleStorage color) {
        this.color = color;
    }

    public List<SaleStorage> getSize() {
        // When no list was set, a new empty list is returned each time and not stored, so items
        // added to it are lost.
        if (size == null)return new ArrayList<>();
        return size;
    }

    public void setSize(List<SaleStorage> size) {
        this.size = size;
    }

    @Override
    public int compareTo(@NonNull HomeInfoProductColor homeInfoProduct) {
        // Upper-casing both names makes "red" and "Red" equal; a null color or name throws
        // NullPointerException.
        return getColor().getColor_name().toUpperCase().compareTo(homeInfoProduct.getColor().getColor_name().toUpperCase());
    }
}
