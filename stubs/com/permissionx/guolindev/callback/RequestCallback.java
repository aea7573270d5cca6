// Stand-in for PermissionX (com.permissionx.guolindev) on the support library: reports the platform's permission check, written for this project.
package com.permissionx.guolindev.callback;

import java.util.List;

public interface RequestCallback {
    void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
}
