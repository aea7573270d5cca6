/*
 * Application subclass that, when the process starts, keeps itself and its application context in
 * private static fields.
 */
package com.torritor.glorder.core;

import android.app.Application;
import android.content.Context;

/**
 * APP入口
 */

public class UserApplication extends Application {

    private static UserApplication instance;

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        appContext = getApplicationContext();
    }
}
