/*
 * Pairs a status code with the address in rs; unlike the String getters elsewhere, getRs may
 * return null.
 */
package com.torritor.glorder.entity.address;

/**
 * One address, read for editing.
 */
public class AddressEdit {
    private int status;
    private AddressInfo rs;

    public int getStatus() {
        return status;
    }

    public AddressInfo getRs() {
        return rs;
    }
}
