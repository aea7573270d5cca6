/*
 * Rows sit two levels deep, as getList().getList(). Either level may be null, and T is bound by
 * subclasses such as CountryList.
 */
package com.torritor.glorder.entity;

import java.util.List;

/**
 * A list of rows: list.list. Subclasses name the row type.
 */
public class ListReply<T> {
    private int status;
    private ListData<T> list;

    public int getStatus() {
        return status;
    }

    public ListData<T> getList() {
        return list;
    }

    public static class ListData<T> {
        private List<T> list;

        public List<T> getList() {
            return list;
        }
    }
}
