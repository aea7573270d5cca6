/*
 * Orders CountryItem objects by sort key so that items keyed "#" come after all others.
 */
package com.torritor.glorder.view;

import java.util.Comparator;

public class CountryComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        CountryItem p1 = (CountryItem) o1;
        CountryItem p2 = (CountryItem) o2;
        return compareItems(p1, p2);
    }
    public int compareItems(CountryItem p1, CountryItem p2) {
        // Example: p1 "A" and p2 "#" gives -1, so "A" sorts first; a null sort key on either item
        // throws NullPointerException.
        if (p2.getSortKey().equals("#")) {
            return p1.getSortKey().equals("#") ? 0 : -1;
        } else if (p1.getSortKey().equals("#")) {
            return 1;
        } else {
            return p1.getSortKey().compareTo(p2.getSortKey());
        }
    }
}
