/*
 * Read-only reply whose info is an object rather than text. getInfo may return null, but each Info
 * getter turns a missing value into "". Once info is present, the shipping threshold, shipping
 * money and message can be read without null checks.
 */
package com.torritor.glorder.entity;

/**
 * Order submit reply with status -2: info carries the new shipping values and the message to show.
 */
public class BaseRespon {
    private int status;
    private Info info;

    public int getStatus() {
        return status;
    }

    public Info getInfo() {
        return info;
    }

    public static class Info {
        private String c_shipping_order_money_less_than;
        private String c_shipping_money;
        private String msg;

        public String getC_shipping_order_money_less_than() {
            return c_shipping_order_money_less_than == null ? "" : c_shipping_order_money_less_than;
        }

        public String getC_shipping_money() {
            return c_shipping_money == null ? "" : c_shipping_money;
        }

        public String getMsg() {
            return msg == null ? "" : msg;
        }
    }
}
