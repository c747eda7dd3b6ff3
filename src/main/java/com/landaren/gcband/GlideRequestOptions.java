/*
 * Extends Glide's RequestOptions so option chains stay typed as GlideRequestOptions. Two shapes
 * appear: overrides that keep the RequestOptions return type and forward to a final method ending
 * in Options or a renamed one such as decodeType, and final methods that reuse the superclass name
 * and return the narrower type directly.
 */
package com.landaren.gcband;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Every override forwards to a named wrapper. The wrapper calls the superclass
 * and casts the result back, so chained calls keep the GlideRequestOptions type. Each cast throws
 * ClassCastException if the superclass returns an object of another type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    /**
     * Reached from both clone and copyOptions; the cast holds because the superclass clone of this
     * object is cast back to GlideRequestOptions.
     */
    public final GlideRequestOptions copyOptions() {
        return (GlideRequestOptions) super.clone();
    }

    public final GlideRequestOptions lockOptions() {
        return (GlideRequestOptions) super.lock();
    }

    public final GlideRequestOptions autoCloneOptions() {
        return (GlideRequestOptions) super.autoClone();
    }

    public final GlideRequestOptions optionalFitCenterOptions() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    public final GlideRequestOptions centerCropOptions() {
        return (GlideRequestOptions) super.centerCrop();
    }

    public final GlideRequestOptions fitCenterOptions() {
        return (GlideRequestOptions) super.fitCenter();
    }

    /**
     * The declared return type stays RequestOptions, but the object returned is the
     * GlideRequestOptions from priorityOptions.
     */
    @Override
    public RequestOptions priority(Priority priority) {
        // priorityOptions calls super.priority, not priority; calling the overridden method there
        // would loop back here without end. The same holds for every override and its wrapper
        // below.
        return this.priorityOptions(priority);
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this.diskCacheStrategyOptions(strategy);
    }

    @Override
    public RequestOptions signature(Key signature) {
        return this.signatureOptions(signature);
    }

    /**
     * Takes a raw Class and hands it to decodeType, whose Class<?> parameter lets it call
     * super.decode.
     */
    @Override
    public RequestOptions decode(Class resourceClass) {
        return this.decodeType(resourceClass);
    }

    /**
     * size scales the target dimensions, e.g. 0.5f asks for half the width and height.
     */
    public final GlideRequestOptions sizeMultiplier(float size) {
        return (GlideRequestOptions) super.sizeMultiplier(size);
    }

    /**
     * Passes both dimensions unchanged, e.g. override(200, 100) requests a 200 by 100 result.
     */
    public final GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    /**
     * Merges the given options into these and narrows the result type, so an apply call does not
     * break the chain.
     */
    public final GlideRequestOptions apply(RequestOptions options) {
        return (GlideRequestOptions) super.apply(options);
    }

    public final GlideRequestOptions priorityOptions(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    public final GlideRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    /**
     * The generic signature requires the value to match the option's type parameter, e.g. an
     * Option<Boolean> only accepts a Boolean.
     */
    public final <T> GlideRequestOptions set(Option<T> option, T value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    public final GlideRequestOptions placeholder(int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    /**
     * Wrapper reached from the diskCacheStrategy override; calling super here, not this, avoids
     * recursion.
     */
    public final GlideRequestOptions diskCacheStrategyOptions(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    public final GlideRequestOptions signatureOptions(Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }

    public final GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    /**
     * Wrapper for the decode override; e.g. decodeType(Bitmap.class) forwards Bitmap.class to
     * super.decode.
     */
    public final GlideRequestOptions decodeType(Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    public final GlideRequestOptions skipMemoryCache(boolean flag) {
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    /**
     * Uses copyOptions instead of Object.clone.
     */
    @Override
    public GlideRequestOptions clone() {
        return this.copyOptions();
    }

    @Override
    public RequestOptions lock() {
        return this.lockOptions();
    }

    public final GlideRequestOptions error(int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    public final GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    /**
     * Forwards to autoCloneOptions, which calls super.autoClone and narrows the result.
     */
    @Override
    public RequestOptions autoClone() {
        return this.autoCloneOptions();
    }

    @Override
    public RequestOptions optionalFitCenter() {
        return this.optionalFitCenterOptions();
    }

    @Override
    public RequestOptions centerCrop() {
        return this.centerCropOptions();
    }

    @Override
    public RequestOptions fitCenter() {
        return this.fitCenterOptions();
    }
}
