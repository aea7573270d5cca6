/*
 * Extends Glide's RequestManager so the builders it hands out are GlideRequestBuilder. The as
 * override sends every resource class to asType, which builds a GlideRequestBuilder from this
 * manager's glide and context, and asBitmap, asDrawable and the load methods cast what the base
 * returns to that builder type. setRequestOptions stores default options only as
 * GlideRequestOptions.
 */
package com.torritor.glorder.application;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide请求类，集合所有请求扩展
 */
public class GlideRequests extends RequestManager {

    /**
     * Routing as() to asType is what lets the casts below hold, provided the base asBitmap,
     * asDrawable and load build their builders through as().
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder as(@NonNull Class resourceClass) {
        return asType(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@DrawableRes @Nullable @RawRes Integer obj) {
        return loadResId(obj);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable String obj) {
        return loadString(obj);
    }

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @CheckResult
    @NonNull
    public <ResourceType> GlideRequestBuilder<ResourceType> asType(
            @NonNull Class<ResourceType> resourceClass) {
        // Each call creates a new builder bound to this manager; the package-private
        // GlideRequestBuilder constructor is reachable because both classes share a package.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> loadString(@Nullable String obj) {
        return (GlideRequestBuilder<Drawable>)super.load(obj);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> loadResId(@DrawableRes @Nullable @RawRes Integer obj) {
        return (GlideRequestBuilder<Drawable>) super.load(obj);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions options) {
        // An options object already of the extended type is stored as is; any other is copied into
        // a new GlideRequestOptions through applyRequestOptions, so its settings are kept while
        // its type changes.
        if(options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        }
        else {
            super.setRequestOptions(
                    new GlideRequestOptions()
                            .applyRequestOptions(options));
        }
    }
}
