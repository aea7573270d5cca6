/*
 * Requests runtime permissions through PermissionX, either the camera with both storage
 * permissions or write storage alone, and maps the outcome onto a two-method callback. The
 * explain-reason and forward-to-settings hooks do not prompt the user; each just calls onDenied.
 * The final result callback calls onGranted only when every requested permission is granted and
 * does nothing otherwise. A denial therefore reaches the caller only through those two hooks.
 */
package com.torritor.glorder.util;

import android.Manifest;
import android.support.v4.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public class PermissionUtils {

    /**
     * Also asks for read and write external storage, so granting the camera alone leaves
     * allGranted false and onGranted uncalled.
     */
    public static void requestCameraPermissions(FragmentActivity activity, PermissionCallback callback) {
        PermissionX.init(activity)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope explainScope, List<String> deniedList) {
                        // Reports the permissions PermissionX offers to explain as a denial,
                        // without showing an explanation.
                        callback.onDenied();
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope forwardScope, List<String> deniedList) {
                        // Permissions that PermissionX would forward to the settings screen also
                        // map to onDenied, and the user is not sent there.
                        callback.onDenied();
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            callback.onGranted();
                        }
                    }
                });
    }

    /**
     * Same flow as requestCameraPermissions, limited to write external storage.
     */
    public static void requestStoragePermission(FragmentActivity activity,PermissionCallback callback) {
        PermissionX.init(activity)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope explainScope, List<String> deniedList) {
                        callback.onDenied();
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope forwardScope, List<String> deniedList) {
                        callback.onDenied();
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            callback.onGranted();
                        }
                    }
                });
    }

    public interface PermissionCallback {
        void onGranted();
        void onDenied();
    }
}
