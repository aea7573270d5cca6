/*
 * Bundles the class rows and the season rows of one reply with its status. Both lists are returned
 * as held and may be null when absent.
 */
package com.torritor.glorder.entity.product;

import com.torritor.glorder.entity.Season;
import com.torritor.glorder.entity.Sub;

import java.util.List;

/**
 * The product classes (list) and seasons (season) to filter the catalogue by.
 */
public class ProductClass {
    private int status;
    private List<Sub> list;
    private List<Season> season;

    public int getStatus() {
        return status;
    }

    public List<Sub> getList() {
        return list;
    }

    public List<Season> getSeason() {
        return season;
    }
}
