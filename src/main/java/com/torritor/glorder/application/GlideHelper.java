/*
 * Casts the RequestManager from Glide.with to GlideRequests; a ClassCastException follows if Glide
 * returned a plain RequestManager.
 */
package com.torritor.glorder.application;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

public final class GlideHelper {

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

}
