/*
 * Extends BaseEntity with itself as the data type, so the token and code are read from the data
 * object's own fields; missing values read as empty strings.
 */
package com.torritor.glorder.entity;

/**
 * Verification code reply; data holds the register token and the code.
 */
public class VerifiyCode extends BaseEntity<VerifiyCode> {
    private String register_tocken;
    private String code;

    public String getRegister_tocken() {
        return register_tocken == null ? "" : register_tocken;
    }

    public String getCode() {
        return code == null ? "" : code;
    }
}
