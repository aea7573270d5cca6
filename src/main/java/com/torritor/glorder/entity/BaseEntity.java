/*
 * Read-only holder: getInfo turns a missing info into "", while data is returned as it is and may
 * be null.
 */
package com.torritor.glorder.entity;

/**
 * Response envelope: status, info and a data body of type T (subclasses bind T to themselves).
 */
public class BaseEntity<T> {
    private int status;
    private String info;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info == null ? "" : info;
    }

    public T getData() {
        return data;
    }
}
