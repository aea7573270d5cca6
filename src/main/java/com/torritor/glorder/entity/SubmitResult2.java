package com.torritor.glorder.entity;

/**
 * Reply to a collection change: status only (and info).
 */
public class SubmitResult2 {
    private int status;
    private String info;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info == null ? "" : info;
    }
}
