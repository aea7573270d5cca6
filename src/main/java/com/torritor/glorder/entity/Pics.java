/*
 * Both getters turn a missing value into "", so a row without file_url yields an empty path rather
 * than null.
 */
package com.torritor.glorder.entity;

/**
 * A picture row: file_url under the owner's pics_path; target_id is the colour id it shows.
 */
public class Pics {
    private String file_url;
    private String target_id;

    public String getFile_url() {
        return file_url == null ? "" : file_url;
    }

    public String getTarget_id() {
        return target_id == null ? "" : target_id;
    }
}
