/*
 * Wraps the configuration payload in rs beside a numeric status. getRs has no null guard, so
 * callers check it before use.
 */
package com.torritor.glorder.entity.address;

/**
 * Shipping address configuration reply.
 */
public class AddressConfig {
    private int status;
    private AddressConfigRs rs;

    public int getStatus() {
        return status;
    }

    public AddressConfigRs getRs() {
        return rs;
    }
}
