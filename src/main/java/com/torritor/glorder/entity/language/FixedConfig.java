/*
 * Holds a Version object and a version_key string through plain setters and getters, with no
 * defaults, so both read null until set.
 */
package com.torritor.glorder.entity.language;

public class FixedConfig {
    private Version version;
    private String version_key;
    public void setVersion(Version version){
        this.version = version;
    }
    public Version getVersion(){
        return this.version;
    }
    public void setVersion_key(String version_key){
        this.version_key = version_key;
    }
    public String getVersion_key(){
        return this.version_key;
    }
}
