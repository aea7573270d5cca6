// Stand-in for PermissionX (com.permissionx.guolindev) on the support library: reports the platform's permission check, written for this project.
package com.permissionx.guolindev.request;

/**
 * Handed to ExplainReasonCallback; no reason dialog is shown by this stand-in.
 */
public class ExplainScope {
    ExplainScope() {
    }
}
