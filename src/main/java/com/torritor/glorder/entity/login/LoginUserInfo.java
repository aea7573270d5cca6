/*
 * Read-only login reply: getData leads to the nested user and store objects, fixed_config sits
 * beside data, and status with info report the outcome.
 */
package com.torritor.glorder.entity.login;

import com.torritor.glorder.entity.FixedConfig;

/**
 * Login reply: data holds the user and the store; fixed_config comes at the top level.
 */
public class LoginUserInfo {
    private int status;
    private String info;
    /**
     * This Data is the nested class below, not the language Data row; getData and its members may
     * return null when the reply lacks them.
     */
    private Data data;
    private FixedConfig fixed_config;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info == null ? "" : info;
    }

    public Data getData() {
        return data;
    }

    public FixedConfig getFixed_config() {
        return fixed_config;
    }

    public static class Data {
        private LoginUser login_user;
        private StoreInfo store_info;

        public LoginUser getLogin_user() {
            return login_user;
        }

        public StoreInfo getStore_info() {
            return store_info;
        }
    }

    /**
     * path, logo and relation_id read as empty strings when missing, so callers see blanks instead
     * of null.
     */
    public static class StoreInfo {
        private String path;
        private String logo;
        private String relation_id;

        public String getPath() {
            return path == null ? "" : path;
        }

        public String getLogo() {
            return logo == null ? "" : logo;
        }

        public String getRelation_id() {
            return relation_id == null ? "" : relation_id;
        }
    }
}
