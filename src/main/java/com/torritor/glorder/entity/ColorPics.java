/*
 * Holds one list of picture rows; getPic_list returns it as it is, possibly null.
 */
package com.torritor.glorder.entity;

import java.util.List;

/**
 * The pictures of one colour of a box.
 */
public class ColorPics {
    private List<Pics> pic_list;

    public List<Pics> getPic_list() {
        return pic_list;
    }
}
