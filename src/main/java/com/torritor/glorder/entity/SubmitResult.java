/*
 * Read-only submit reply: status, info and id have getters but no setters here, and a missing info
 * or id reads as an empty string.
 */
package com.torritor.glorder.entity;

/**
 * Reply to a submit (insert, update, delete); id is the new record's id where one was made.
 */
public class SubmitResult {
    private int status;
    private String info;
    private String id;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info == null ? "" : info;
    }

    public String getId() {
        return id == null ? "" : id;
    }
}
