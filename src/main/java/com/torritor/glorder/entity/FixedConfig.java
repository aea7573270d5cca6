/*
 * Holds a Config and a Version, each with its own string key, in one mutable object; each getter
 * returns whatever its setter last stored, or null if it was never set.
 */
package com.torritor.glorder.entity;

public class FixedConfig {

    private Config config;
    /**
     * config_key and version_key are plain strings, and no code here checks them against config or
     * version.
     */
    private String config_key;
    private Version version;
    private String version_key;

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public String getConfig_key() {
        return config_key;
    }

    public void setConfig_key(String config_key) {
        this.config_key = config_key;
    }

    public Version getVersion() {
        return version;
    }

    public void setVersion(Version version) {
        this.version = version;
    }

    public String getVersion_key() {
        return version_key;
    }

    public void setVersion_key(String version_key) {
        this.version_key = version_key;
    }
}
