// Stand-in for PermissionX (com.permissionx.guolindev) on the support library: reports the platform's permission check, written for this project.
package com.permissionx.guolindev.request;

/**
 * Handed to ForwardToSettingsCallback; no settings dialog is shown by this stand-in.
 */
public class ForwardScope {
    ForwardScope() {
    }
}
