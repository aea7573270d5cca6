/*
 * Read-only reply. Both getFixed_config methods and getData may return null, so reading the config
 * means checking the top level and then data, whichever the reply filled; only getInfo never
 * returns null.
 */
package com.torritor.glorder.entity;

/**
 * Any reply read for its fixed_config, which comes at the top level or inside data.
 */
public class FixedRequest {
    private int status;
    private String info;
    private FixedConfig fixed_config;
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info == null ? "" : info;
    }

    public FixedConfig getFixed_config() {
        return fixed_config;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private FixedConfig fixed_config;

        public FixedConfig getFixed_config() {
            return fixed_config;
        }
    }
}
