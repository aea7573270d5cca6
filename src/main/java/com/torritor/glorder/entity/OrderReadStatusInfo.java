package com.torritor.glorder.entity;

/**
 * Reply to marking order messages read.
 */
public class OrderReadStatusInfo {
    private int status;

    public int getStatus() {
        return status;
    }
}
