// Stand-in for PermissionX (com.permissionx.guolindev) on the support library: reports the platform's permission check, written for this project.
package com.permissionx.guolindev.callback;

import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

public interface ExplainReasonCallback {
    void onExplainReason(ExplainScope scope, List<String> deniedList);
}
