package com.torritor.glorder.entity;

/**
 * A colour row of a product's color_list.
 */
public class Color {
}
