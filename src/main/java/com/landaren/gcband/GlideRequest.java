package com.landaren.gcband;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.k;
import com.bumptech.glide.l;

/**
 * Same pattern as GlideRequestOptions. Base-class methods forward to typed wrappers that cast the
 * superclass result, so chains stay GlideRequest<TranscodeType>.
 */
public class GlideRequest<TranscodeType> extends
        k<TranscodeType> implements Cloneable {

    /**
     * Package-private, so only code in this package can create requests directly.
     */
    GlideRequest(com.bumptech.glide.e_2 glide, l requestManager,
                       Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public k a(float size) {
        return thumbnail(size);
    }

    @Override
    public k a(Uri uri) {
        return load(uri);
    }

    @Override
    public k a(com.bumptech.glide.f.e_2 options) {
        return apply(options);
    }

    @Override
    public k a(Integer resourceId) {
        return load(resourceId);
    }

    @Override
    public k a(Object model) {
        return load(model);
    }

    @Override
    public k a(String path) {
        return load(path);
    }

    @Override
    public k b() {
        return cloneRequest();
    }

    public GlideRequest<TranscodeType> thumbnail(float size) {
        return (GlideRequest) super.a(size);
    }

    public GlideRequest<TranscodeType> load(Uri uri) {
        return (GlideRequest) super.a(uri);
    }

    public GlideRequest<TranscodeType> apply(com.bumptech.glide.f.e_2 options) {
        return (GlideRequest) super.a(options);
    }

    /**
     * An int argument boxes to Integer and picks this overload over load(Object), since Integer is
     * the more specific match.
     */
    public GlideRequest<TranscodeType> load(Integer resourceId) {
        return (GlideRequest) super.a(resourceId);
    }

    public GlideRequest<TranscodeType> load(Object model) {
        return (GlideRequest) super.a(model);
    }

    public GlideRequest<TranscodeType> load(String path) {
        return (GlideRequest) super.a(path);
    }

    public GlideRequest<TranscodeType> cloneRequest() {
        return (GlideRequest) super.b();
    }

    /**
     * Delegates to cloneRequest, so CloneNotSupportedException is never thrown from here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return cloneRequest();
    }
}
