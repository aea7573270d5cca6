/*
 * Extends BaseEntity with itself as the type argument and adds one LoginUser field, which stays
 * null until setLogin_user is called.
 */
package com.torritor.glorder.entity.login;

import com.torritor.glorder.entity.BaseEntity;

public class LoginInfo extends BaseEntity<LoginInfo> {
    private LoginUser login_user;

    public LoginUser getLogin_user() {
        return login_user;
    }

    public void setLogin_user(LoginUser login_user) {
        this.login_user = login_user;
    }
}
