/*
 * Extends Glide's RequestOptions so option calls return GlideRequestOptions. Each base override
 * forwards to a final typed method that invokes the matching superclass method through super and
 * casts the result, and because the class is final no subclass can alter that pairing.
 * GlideRequestBuilder and GlideRequests use applyRequestOptions on a fresh instance to carry plain
 * options over into this type.
 */
package com.torritor.glorder.application;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide请求参数类，集合所有的请求选项扩展
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    /**
     * FloatRange is only a lint hint; a value outside 0 to 1 still reaches the base sizeMultiplier
     * unchanged through applySizeMultiplier.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
        return applySizeMultiplier(value);
    }

    /**
     * Width and height pass straight through to the base method; this class checks no range.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions override(int width, int height) {
        return applyOverride(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return applyDiskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return applyDownsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions format(@NonNull DecodeFormat format) {
        return applyFormat(format);
    }

    /**
     * Takes the raw Option and Object from the base signature and hands them to the generic
     * applyOption unchecked, so a value whose type does not match the option's type parameter is
     * not caught at compile time here.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions set(@NonNull Option option, @NonNull Object value) {
        return applyOption(option, value);
    }

    /**
     * The raw Transformation goes to applyTransform, which declares Transformation<Bitmap>; the
     * unchecked call lets a transformation for another resource type through without a compile
     * error.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions transform(@NonNull Transformation transformation) {
        return applyTransform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions apply(@NonNull RequestOptions options) {
        return applyRequestOptions(options);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions priority(@NonNull Priority priority) {
        return applyPriority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions decode(@NonNull Class resourceClass) {
        return applyDecode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions error(@DrawableRes int resourceId) {
        return applyErrorResId(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions skipMemoryCache(boolean skip) {
        return applySkipMemoryCache(skip);
    }

    /**
     * Copies go through cloneOptions to super.clone; the cast there needs the copy to keep the
     * GlideRequestOptions runtime class.
     */
    @Override
    @CheckResult
    public RequestOptions clone() {
        return cloneOptions();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions placeholder(@DrawableRes int resourceId) {
        return applyPlaceholder(resourceId);
    }

    /**
     * Routes onlyRetrieveFromCache to applyBooleanFlag; that flag is the only setting it changes.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions onlyRetrieveFromCache(boolean flag) {
        return applyBooleanFlag(flag);
    }

    /**
     * autoClone and lock are not marked CheckResult. They change this instance's auto-clone or lock
     * state rather than only producing a new value.
     */
    @Override
    @NonNull
    public RequestOptions autoClone() {
        return autoCloneOptions();
    }

    @Override
    @NonNull
    public RequestOptions lock() {
        return lockOptions();
    }

    /**
     * The four scaling shortcuts (circleCrop, fitCenter, centerCrop, centerInside) follow the same
     * forward-and-cast pattern as the setters above.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions circleCrop() {
        return applyCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions fitCenter() {
        return applyFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions centerCrop() {
        return applyCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions centerInside() {
        return applyCenterInside();
    }

    /**
     * Each typed method calls super rather than the public override; calling sizeMultiplier here
     * would re-enter the override and recurse without end.
     */
    @CheckResult
    @NonNull
    public final GlideRequestOptions applySizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
        // The cast succeeds only while the base method returns this object or a copy of the same
        // class; any other RequestOptions would throw ClassCastException.
        return (GlideRequestOptions) super.sizeMultiplier(value);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions applyBooleanFlag(boolean flag) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions applyDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions applyPriority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions applyPlaceholder(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions applyErrorResId(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions applySkipMemoryCache(boolean skip) {
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions applyOverride(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions applyFormat(@NonNull DecodeFormat format) {
        return (GlideRequestOptions) super.format(format);
    }

    @CheckResult
    public final GlideRequestOptions cloneOptions() {
        return (GlideRequestOptions) super.clone();
    }

    /**
     * The type parameter ties value to option, so direct callers get the compile-time check that
     * the set override cannot give.
     */
    @CheckResult
    @NonNull
    public final <T> GlideRequestOptions applyOption(@NonNull Option<T> option, @NonNull T value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions applyDecode(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions applyDownsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions applyCenterInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions applyCenterCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions applyFitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions applyCircleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions applyTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    /**
     * Merges the argument's options into this instance through RequestOptions.apply and returns
     * the result typed as GlideRequestOptions.
     */
    @CheckResult
    @NonNull
    public final GlideRequestOptions applyRequestOptions(@NonNull RequestOptions options) {
        return (GlideRequestOptions) super.apply(options);
    }

    /**
     * The same cast rule as the setters applies to the values returned by lock and autoClone.
     */
    @NonNull
    public final GlideRequestOptions lockOptions() {
        return (GlideRequestOptions) super.lock();
    }

    @NonNull
    public final GlideRequestOptions autoCloneOptions() {
        return (GlideRequestOptions) super.autoClone();
    }
}
