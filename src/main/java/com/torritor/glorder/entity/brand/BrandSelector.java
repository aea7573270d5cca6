/*
 * Carries a status and the brand rows in rs. The list is returned as held, so it may be null when
 * the reply lacks it.
 */
package com.torritor.glorder.entity.brand;

import java.util.List;

/**
 * The brands (styles) the client may order from.
 */
public class BrandSelector {
    private int status;
    private List<BrandSelectorRs> rs;

    public int getStatus() {
        return status;
    }

    public List<BrandSelectorRs> getRs() {
        return rs;
    }
}
