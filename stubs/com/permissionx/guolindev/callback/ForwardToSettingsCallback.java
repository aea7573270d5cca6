// Stand-in for PermissionX (com.permissionx.guolindev) on the support library: reports the platform's permission check, written for this project.
package com.permissionx.guolindev.callback;

import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public interface ForwardToSettingsCallback {
    void onForwardToSettings(ForwardScope scope, List<String> deniedList);
}
