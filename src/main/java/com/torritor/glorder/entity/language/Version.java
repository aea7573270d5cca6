/*
 * Carries one version record: a version number string, an int forced_update value, and an update
 * title and tips text. Plain setters and getters apply no defaults, so unset strings read null and
 * forced_update reads 0.
 */
package com.torritor.glorder.entity.language;

public class Version {
    private String version_number;
    /**
     * An int rather than a boolean; nothing here limits which values it may take.
     */
    private int forced_update;
    private String version_update_title;
    private String version_update_tips;

    public void setVersion_number(String version_number) {
        this.version_number = version_number;
    }

    public String getVersion_number() {
        return this.version_number;
    }

    public void setForced_update(int forced_update) {
        this.forced_update = forced_update;
    }

    public int getForced_update() {
        return this.forced_update;
    }

    public void setVersion_update_title(String version_update_title) {
        this.version_update_title = version_update_title;
    }

    public String getVersion_update_title() {
        return this.version_update_title;
    }

    public void setVersion_update_tips(String version_update_tips) {
        this.version_update_tips = version_update_tips;
    }

    public String getVersion_update_tips() {
        return this.version_update_tips;
    }
}
