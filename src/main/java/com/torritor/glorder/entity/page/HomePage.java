package com.torritor.glorder.entity.page;

import java.util.List;

/**
 * The home banner: rs.list of recommendations.
 */
public class HomePage {
    private int status;
    private Rs rs;

    public int getStatus() {
        return status;
    }

    public Rs getRs() {
        return rs;
    }

    public static class Rs {
        private List<HomePageList> list;

        public List<HomePageList> getList() {
            return list;
        }
    }
}
