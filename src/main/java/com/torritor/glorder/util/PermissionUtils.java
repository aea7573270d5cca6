package com.torritor.glorder.util;

import android.Manifest;
import android.support.v4.app.FragmentActivity;

import com.permissionx.guolindev.a.a_2;
import com.permissionx.guolindev.b.c;
import com.permissionx.guolindev.b.d;
import com.permissionx.guolindev.b_2;

import java.util.List;

/**
 * PermissionX requests that report the result through PermissionCallback.
 */
public class PermissionUtils {

    /**
     * Asks for camera plus read and write storage; onGranted runs only when all three are granted.
     */
    public static void requestCameraPermissions(FragmentActivity activity, PermissionCallback callback) {
        b_2.a(activity)
                .a(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .a(new a_2() {
                    @Override
                    public void a(c explainScope, List<String> deniedList) {
                        // The explain and forward handlers both report denial without showing any
                        // rationale or settings dialog.
                        callback.onDenied();
                    }
                })
                .a(new com.permissionx.guolindev.a.c() {
                    @Override
                    public void a(d forwardScope, List<String> deniedList) {
                        callback.onDenied();
                    }
                })
                .a(new com.permissionx.guolindev.a.d() {
                    @Override
                    public void a(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // On partial grant neither callback runs from here; onDenied has already
                        // come from the explain or forward handler.
                        if (allGranted) {
                            callback.onGranted();
                        }
                    }
                });
    }

    /**
     * Same flow as requestCameraPermissions with only the write storage permission.
     */
    public static void requestStoragePermission(FragmentActivity activity,PermissionCallback callback) {
        b_2.a(activity)
                .a(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .a(new a_2() {
                    @Override
                    public void a(c explainScope, List<String> deniedList) {
                        callback.onDenied();
                    }
                })
                .a(new com.permissionx.guolindev.a.c() {
                    @Override
                    public void a(d forwardScope, List<String> deniedList) {
                        callback.onDenied();
                    }
                })
                .a(new com.permissionx.guolindev.a.d() {
                    @Override
                    public void a(boolean allGranted, List<String> grantedList, List<String> deniedList) {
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
