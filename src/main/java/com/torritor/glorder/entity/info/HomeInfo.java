package com.torritor.glorder.entity.info;

import java.util.List;

/**
 * A page of pushed messages: rs.list plus pageInfo.
 */
public class HomeInfo {
    private int status;
    private HomeInfoPageInfo pageInfo;
    private Rs rs;

    public int getStatus() {
        return status;
    }

    public HomeInfoPageInfo getPageInfo() {
        return pageInfo;
    }

    public Rs getRs() {
        return rs;
    }

    public static class Rs {
        private List<HomeInfoList> list;

        public List<HomeInfoList> getList() {
            return list;
        }
    }
}
