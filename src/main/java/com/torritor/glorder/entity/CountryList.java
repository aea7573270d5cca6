package com.torritor.glorder.entity;

import java.util.List;

/**
 * Country, province, area or city list: list.list.
 */
public class CountryList {
    private int status;
    private ListData list;

    public int getStatus() {
        return status;
    }

    public ListData getList() {
        return list;
    }

    public static class ListData {
        private List<Country> list;

        public List<Country> getList() {
            return list;
        }
    }
}
