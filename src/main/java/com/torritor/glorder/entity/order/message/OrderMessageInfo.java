package com.torritor.glorder.entity.order.message;

import com.torritor.glorder.entity.info.HomeInfoPageInfo;

import java.util.List;

/**
 * A page of order messages: rs.list plus pageInfo.
 */
public class OrderMessageInfo {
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
        private List<OrderMessageList> list;

        public List<OrderMessageList> getList() {
            return list;
        }
    }
}
