// Stand-in for PermissionX (com.permissionx.guolindev) on the support library: reports the platform's permission check, written for this project.
package com.permissionx.guolindev;

import android.support.v4.app.FragmentActivity;

public class PermissionX {

    public static PermissionMediator init(FragmentActivity activity) {
        return new PermissionMediator(activity);
    }
}
