/*
 * One page of the language sync: data holds Data rows, totalPages tells how many pages exist, and
 * server_time is kept as a string.
 */
package com.torritor.glorder.entity.language;

import java.util.List;

/**
 * A page of language rows from the sync, with the paging and the server time.
 */
public class MultiLanguage {
    private int status;
    private String info;
    private List<Data> data;
    /**
     * totalPages is an int while totalRows is a string, so the two counts come back in different
     * types; totalRows reads as empty when absent.
     */
    private int totalPages;
    private String totalRows;
    private String server_time;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info == null ? "" : info;
    }

    public List<Data> getData() {
        return data;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public String getTotalRows() {
        return totalRows == null ? "" : totalRows;
    }

    public String getServer_time() {
        return server_time == null ? "" : server_time;
    }
}
