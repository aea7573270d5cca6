/*
 * Declares an empty public class with no fields or methods.
 */
package com.torritor.glorder.net;

public class NetUtil {
}
