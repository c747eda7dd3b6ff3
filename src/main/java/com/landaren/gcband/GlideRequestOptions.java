package com.landaren.gcband;

import android.graphics.Bitmap;

import com.bumptech.glide.i;
import com.bumptech.glide.load.d.a.j;
import com.bumptech.glide.load.g;
import com.bumptech.glide.load.h;
import com.bumptech.glide.load.l;

/**
 * Every one- or two-letter override forwards to a named wrapper. The wrapper calls the superclass
 * and casts the result back, so chained calls keep the GlideRequestOptions type. Each cast throws
 * ClassCastException if the superclass returns an object of another type.
 */
public final class GlideRequestOptions extends com.bumptech.glide.f.e_2 implements Cloneable {

    public final GlideRequestOptions copyOptions() {
        return (GlideRequestOptions) super.a();
    }

    public final GlideRequestOptions lockOptions() {
        return (GlideRequestOptions) super.d();
    }

    public final GlideRequestOptions autoCloneOptions() {
        return (GlideRequestOptions) super.e();
    }

    public final GlideRequestOptions cloneAsOptional() {
        return (GlideRequestOptions) super.f();
    }

    public final GlideRequestOptions cloneAsCentered() {
        return (GlideRequestOptions) super.g();
    }

    public final GlideRequestOptions cloneAsFitted() {
        return (GlideRequestOptions) super.h();
    }

    /**
     * Calls made through a base-class reference land here and go through the typed wrappers, so
     * they also get the cast result.
     */
    @Override
    public com.bumptech.glide.f.e_2 a() {
        return this.copyOptions();
    }

    @Override
    public com.bumptech.glide.f.e_2 a(float size) {
        return this.sizeMultiplier(size);
    }

    @Override
    public com.bumptech.glide.f.e_2 a(int resourceId) {
        return this.placeholder(resourceId);
    }

    @Override
    public com.bumptech.glide.f.e_2 a(int width, int height) {
        return this.override(width, height);
    }

    @Override
    public com.bumptech.glide.f.e_2 a(com.bumptech.glide.f.e_2 options) {
        return this.apply(options);
    }

    @Override
    public com.bumptech.glide.f.e_2 a(i priority) {
        return this.diskCacheStrategy(priority);
    }

    @Override
    public com.bumptech.glide.f.e_2 a(j strategy) {
        return this.downsample(strategy);
    }

    /**
     * This override takes a raw h and an Object. It bypasses the type link between option and
     * value that set enforces.
     */
    @Override
    public com.bumptech.glide.f.e_2 a(h option, Object value) {
        return this.set(option, value);
    }

    @Override
    public com.bumptech.glide.f.e_2 a(boolean flag) {
        return this.skipMemoryCache(flag);
    }

    @Override
    public com.bumptech.glide.f.e_2 b(int resourceId) {
        return this.error(resourceId);
    }

    @Override
    public com.bumptech.glide.f.e_2 b(com.bumptech.glide.load.b.i strategy) {
        return this.diskCacheStrategy2(strategy);
    }

    @Override
    public com.bumptech.glide.f.e_2 b(g transformation) {
        return this.transform(transformation);
    }

    @Override
    public com.bumptech.glide.f.e_2 b(l transformation) {
        return this.transform(transformation);
    }

    @Override
    public com.bumptech.glide.f.e_2 b(Class resourceClass) {
        return this.decodeType(resourceClass);
    }

    @Override
    public com.bumptech.glide.f.e_2 b(boolean flag) {
        return this.onlyRetrieveFromCache(flag);
    }

    public final GlideRequestOptions sizeMultiplier(float size) {
        return (GlideRequestOptions) super.a(size);
    }

    public final GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    public final GlideRequestOptions apply(com.bumptech.glide.f.e_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    public final GlideRequestOptions diskCacheStrategy(i priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    public final GlideRequestOptions downsample(j strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    /**
     * The generic signature requires the value to match the option's type parameter, e.g. an
     * h<Boolean> only accepts a Boolean.
     */
    public final <T> GlideRequestOptions set(h<T> option, T value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    public final GlideRequestOptions placeholder(int resourceId) {
        return (GlideRequestOptions) super.a(resourceId);
    }

    public final GlideRequestOptions diskCacheStrategy2(com.bumptech.glide.load.b.i strategy) {
        return (GlideRequestOptions) super.b(strategy);
    }

    public final GlideRequestOptions transform(g transformation) {
        return (GlideRequestOptions) super.b(transformation);
    }

    public final GlideRequestOptions transform(l<Bitmap> transformation) {
        return (GlideRequestOptions) super.b(transformation);
    }

    public final GlideRequestOptions decodeType(Class<?> resourceClass) {
        return (GlideRequestOptions) super.b(resourceClass);
    }

    public final GlideRequestOptions skipMemoryCache(boolean flag) {
        return (GlideRequestOptions) super.a(flag);
    }

    /**
     * Uses copyOptions instead of Object.clone. The declared CloneNotSupportedException is never
     * thrown from here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.copyOptions();
    }

    @Override
    public com.bumptech.glide.f.e_2 d() {
        return this.lockOptions();
    }

    public final GlideRequestOptions error(int resourceId) {
        return (GlideRequestOptions) super.b(resourceId);
    }

    public final GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideRequestOptions) super.b(flag);
    }

    @Override
    public com.bumptech.glide.f.e_2 e() {
        return this.autoCloneOptions();
    }

    @Override
    public com.bumptech.glide.f.e_2 f() {
        return this.cloneAsOptional();
    }

    @Override
    public com.bumptech.glide.f.e_2 g() {
        return this.cloneAsCentered();
    }

    @Override
    public com.bumptech.glide.f.e_2 h() {
        return this.cloneAsFitted();
    }
}
