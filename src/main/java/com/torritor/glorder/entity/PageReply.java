/*
 * Rows sit under rs, read as getRs().getList(), with paging data alongside in pageInfo. Every
 * getter except getStatus may return null, so a reader checks rs before its list.
 */
package com.torritor.glorder.entity;

import com.torritor.glorder.entity.info.HomeInfoPageInfo;

import java.util.List;

/**
 * A page of rows: rs.list plus pageInfo. Subclasses name the row type.
 */
public class PageReply<T> {
    private int status;
    private HomeInfoPageInfo pageInfo;
    private Rs<T> rs;

    public int getStatus() {
        return status;
    }

    public HomeInfoPageInfo getPageInfo() {
        return pageInfo;
    }

    public Rs<T> getRs() {
        return rs;
    }

    public static class Rs<T> {
        private List<T> list;

        public List<T> getList() {
            return list;
        }
    }
}
