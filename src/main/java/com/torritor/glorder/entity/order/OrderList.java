package com.torritor.glorder.entity.order;

import com.torritor.glorder.entity.info.HomeInfoPageInfo;

import java.util.List;

/**
 * A page of orders: list.list plus pageInfo.
 */
public class OrderList {
    private int status;
    private String info;
    private ListData list;
    private HomeInfoPageInfo pageInfo;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info == null ? "" : info;
    }

    public ListData getList() {
        return list;
    }

    public HomeInfoPageInfo getPageInfo() {
        return pageInfo;
    }

    public static class ListData {
        private List<Order> list;

        public List<Order> getList() {
            return list;
        }
    }
}
