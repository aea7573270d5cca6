package com.torritor.glorder.entity.login;

/**
 * Parse target of JsonParser.checkLogin.
 */
public class LoginError {
}
