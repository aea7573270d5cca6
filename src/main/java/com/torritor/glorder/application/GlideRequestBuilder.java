/*
 * Extends Glide's RequestBuilder so the overridden chain calls return GlideRequestBuilder, and
 * adds setters for placeholder and error drawables. Each base override (listener, apply, the three
 * load overloads, clone) forwards to a typed method that calls the superclass version and casts
 * the result back. The two drawable setters make sure the requestOptions field holds a
 * GlideRequestOptions before the resource id is applied.
 */
package com.torritor.glorder.application;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide请求Builder类，集合所有请求Builder扩展
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable{

    /**
     * Forwards to addRequestListener, which calls super.listener; going through super rather than
     * listener keeps the call from looping back into this override, and apply and load below
     * follow the same pattern.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder listener(@Nullable RequestListener requestListener) {
        return addRequestListener(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder apply(@NonNull RequestOptions options) {
        return applyOptions(options);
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
    public RequestBuilder load(@Nullable Object obj) {
        return loadAny(obj);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable String obj) {
        return loadString(obj);
    }

    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        return copyBuilder();
    }

    /**
     * Package-private, so only code in this package, such as GlideRequests.asType, can create a
     * builder; the arguments go straight to RequestBuilder.
     */
    GlideRequestBuilder(@NonNull Glide glide,
                        @NonNull RequestManager requestManager,
                        @NonNull Class<TranscodeType> transcodeClass,
                        @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> setPlaceholderResId(@DrawableRes int resId) {
        // When the mutable options are already the extended type, the placeholder is applied to
        // them directly and the result is stored back in requestOptions.
        if (getMutableOptions() instanceof GlideRequestOptions) {

            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .applyPlaceholder(resId);
        } else {
            // Otherwise a new GlideRequestOptions first copies the options currently in
            // requestOptions, so values set earlier are kept, then takes the placeholder;
            // requestOptions holds the extended type from then on.
            requestOptions = new GlideRequestOptions()
                    .applyRequestOptions(requestOptions)
                    .applyPlaceholder(resId);
        }
        // The builder is changed in place and returned for chaining.
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> setErrorResId(@DrawableRes int resId) {
        // Same two-branch logic as setPlaceholderResId, with the error drawable id instead of the
        // placeholder.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .applyErrorResId(resId);
        } else {
            requestOptions = new GlideRequestOptions()
                    .applyRequestOptions(requestOptions)
                    .applyErrorResId(resId);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> applyOptions(
            @NonNull RequestOptions options) {
        // The cast holds only while super.apply returns a GlideRequestBuilder; the listener and
        // load wrappers below rely on the same.
        return (GlideRequestBuilder<TranscodeType>) super.apply(options);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> addRequestListener(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> loadAny(@Nullable Object obj) {
        return (GlideRequestBuilder<TranscodeType>) super.load(obj);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> loadString(@Nullable String obj) {
        return (GlideRequestBuilder<TranscodeType>) super.load(obj);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> loadResId(@DrawableRes @Nullable @RawRes Integer obj) {
        return (GlideRequestBuilder<TranscodeType>) super.load(obj);
    }

    @CheckResult
    public GlideRequestBuilder<TranscodeType> copyBuilder() {
        // The cast requires the copy made by RequestBuilder.clone to keep this runtime class.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }
}
