/*
 * Pairs one color entry with its list of size entries, and orders such pairs by color name.
 */
package com.torritor.glorder.entity.product;

import android.support.annotation.NonNull;

import com.torritor.glorder.entity.SaleStorage;

import java.util.ArrayList;
import java.util.List;

public class ProductInfoPopColor  implements Comparable<ProductInfoPopColor> {
    private SaleStorage color;
    private List<SaleStorage> size;

    public ProductInfoPopColor() {
        //空方法体

    }

    public SaleStorage getColor() {
        return color;
    }

    public void setColor(SaleStorage color) {
        this.color = color;
    }

    public List<SaleStorage> getSize() {
        // A null size list yields a new empty list that is not kept, so additions to it are lost
        // until setSize is called.
        if (size ==  null)  return new ArrayList<>();

        return size;
    }

    public void setSize(List<SaleStorage> size) {
        this.size = size;
    }


    @Override
    public int compareTo(@NonNull ProductInfoPopColor o) {
            // Compares upper-cased color_name values, so names differing only in case tie. A null
            // color throws NullPointerException, because getColor has no fallback.
            return this.getColor().getColor_name().toUpperCase().compareTo(o.getColor().getColor_name().toUpperCase());
    }
}
