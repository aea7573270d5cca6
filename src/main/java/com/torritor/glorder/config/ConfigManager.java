/*
 * Supplies the app's Config from the first available source: the static cache,
 * UserApplication.config, or a Config parsed from the JSON string in AppPrefs. An empty Config is
 * the fallback. clearConfig drops the cache, so the next getConfig reads the stored JSON again.
 */
package com.torritor.glorder.config;

import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.application.UserApplication;
import com.torritor.glorder.entity.Config;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.util.StringUtils;

public class ConfigManager {

    private ConfigManager() {
    }

    private static ConfigManager instance;

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet.
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    private static Config config;

    public static Config getConfig() {
        getInstance();
        if (config == null) {
            // Returned without caching, so every call repeats this check while config is null.
            if (UserApplication.config != null) {
                return UserApplication.config;
            }
            String str = AppPrefs.getConfig();
            if (!StringUtils.isEmpty(str)) {
                // If parsing yields null, config stays null and the next call parses again.
                config = JsonParser.parserJson(str, Config.class);
            }
        }

        // Never returns null. When nothing is loaded, each call returns a fresh Config, so changes
        // made to it are not kept.
        return config == null ? new Config() : config;
    }

    public static void clearConfig() {
        if (config != null) {
            config = null;
        }
    }
}
