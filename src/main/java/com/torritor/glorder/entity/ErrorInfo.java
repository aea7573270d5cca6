/*
 * Read-only reply. getInfo may return null, while each Item getter turns a missing name or value
 * into "", so the pairs can be shown without null checks.
 */
package com.torritor.glorder.entity;

import java.util.List;

/**
 * Validation reply (status 2): info is a list of name/value pairs.
 */
public class ErrorInfo {
    private int status;
    private List<Item> info;

    public int getStatus() {
        return status;
    }

    public List<Item> getInfo() {
        return info;
    }

    public static class Item {
        private String name;
        private String value;

        public String getName() {
            return name == null ? "" : name;
        }

        public String getValue() {
            return value == null ? "" : value;
        }
    }
}
