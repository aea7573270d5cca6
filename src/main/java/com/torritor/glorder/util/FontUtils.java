/*
 * Loads Typeface objects from TTF files in the app's assets, creating a new Typeface on every call
 * rather than caching one.
 */
package com.torritor.glorder.util;

import android.content.Context;
import android.graphics.Typeface;

public class FontUtils {
    public static Typeface getGothamMediumFont (Context context) {
        return  Typeface.createFromAsset(context.getAssets(), "font/gothammedium.ttf");
    }

    public static Typeface getGothamLightFont (Context context) {
        return  Typeface.createFromAsset(context.getAssets(), "font/gothanlight.ttf");
    }
}
