/*
 * Adds the paging block to the list reply, so one parse yields both the orders and pageInfo;
 * pageInfo may be null when absent.
 */
package com.torritor.glorder.entity.order;

import com.torritor.glorder.entity.ListReply;
import com.torritor.glorder.entity.info.HomeInfoPageInfo;

/**
 * A page of orders: list.list plus pageInfo.
 */
public class OrderList extends ListReply<Order> {
    private HomeInfoPageInfo pageInfo;

    public HomeInfoPageInfo getPageInfo() {
        return pageInfo;
    }
}
