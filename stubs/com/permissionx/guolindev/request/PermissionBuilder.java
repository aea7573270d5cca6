// Stand-in for PermissionX (com.permissionx.guolindev) on the support library: reports the platform's permission check, written for this project.
package com.permissionx.guolindev.request;

import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the asked permissions into granted and denied by the platform's check, with no dialog.
 * Denied ones go to the explain callback (else the forward-to-settings one) before the result.
 */
public class PermissionBuilder {
    private final FragmentActivity activity;
    private final List<String> permissions;
    private ExplainReasonCallback explainReasonCallback;
    private ForwardToSettingsCallback forwardToSettingsCallback;

    public PermissionBuilder(FragmentActivity activity, List<String> permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public PermissionBuilder onExplainRequestReason(ExplainReasonCallback callback) {
        explainReasonCallback = callback;
        return this;
    }

    public PermissionBuilder onForwardToSettings(ForwardToSettingsCallback callback) {
        forwardToSettingsCallback = callback;
        return this;
    }

    public void request(RequestCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (!denied.isEmpty()) {
            if (explainReasonCallback != null) {
                explainReasonCallback.onExplainReason(new ExplainScope(), new ArrayList<>(denied));
            } else if (forwardToSettingsCallback != null) {
                forwardToSettingsCallback.onForwardToSettings(new ForwardScope(), new ArrayList<>(denied));
            }
        }
        // Called at once, even after a reason or settings callback; in the library those wait for
        // the scope's dialog first.
        if (callback != null) {
            callback.onResult(denied.isEmpty(), granted, denied);
        }
    }
}
