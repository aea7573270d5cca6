/*
 * Looks up drawables and colors by id through the application context's Resources, so callers need
 * no Context of their own; the single-argument getters apply no activity theme.
 */
package com.torritor.glorder.util;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

import com.torritor.glorder.application.UserApplication;

public class ResourceUtils {

    public static Drawable getDrawable2( @DrawableRes int drawableId) {
        return UserApplication.getAppContext().getResources().getDrawable(drawableId);
    }

    public static int getColor2( @ColorRes int colorId) {
        return UserApplication.getAppContext().getResources().getColor(colorId);
    }

}
