/*
 * Parses numbers leniently, with empty input giving 0. parseInt first strips commas and trailing
 * fraction zeros, so "1,200.00" becomes 1200. parseFloat completes a trailing dot and drops
 * commas.
 */
package com.torritor.glorder.util;

import android.text.TextUtils;

public class ParseUtils {
    public static int parseInt(String s) {
        s = StringUtils.trimTrailingZeros(s);
        return TextUtils.isEmpty(s)
                ? 0
                : Integer.parseInt(s);
    }

    public static float parseFloat(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0f;
        }
        if (s.substring(s.length() - 1, s.length()).equals(".")) {
            s = s + "0";
        }

        return Float.parseFloat(s.replace(",", ""));
    }
}
