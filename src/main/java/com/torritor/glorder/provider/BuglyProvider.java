/*
 * Subclasses FileProvider without adding members, so it behaves as FileProvider does.
 */
package com.torritor.glorder.provider;

import android.support.v4.content.FileProvider;

public class BuglyProvider extends FileProvider {
}
