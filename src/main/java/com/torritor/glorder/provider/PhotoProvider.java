/*
 * Adds nothing to FileProvider; only its own class name sets it apart.
 */
package com.torritor.glorder.provider;

import android.support.v4.content.FileProvider;

public class PhotoProvider extends FileProvider {
}
