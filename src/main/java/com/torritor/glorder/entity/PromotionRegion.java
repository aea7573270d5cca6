package com.torritor.glorder.entity;

/**
 * A row of a product's promotion_region.
 */
public class PromotionRegion {
}
