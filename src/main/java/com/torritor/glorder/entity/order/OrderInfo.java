/*
 * Wraps one order in rs with the reply's status and info; info reads as empty when absent, while
 * rs may be null.
 */
package com.torritor.glorder.entity.order;

/**
 * One order, read for its detail screen.
 */
public class OrderInfo {
    private int status;
    private String info;
    private OrderRS rs;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info == null ? "" : info;
    }

    public OrderRS getRs() {
        return rs;
    }
}
