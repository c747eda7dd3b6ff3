/*
 * Narrows Glide's RequestBuilder so that load, apply, thumbnail and clone return GlideRequest,
 * keeping chained calls on this type. Each method calls the superclass and casts its result, which
 * throws ClassCastException if the superclass returns some other builder type.
 */
package com.landaren.gcband;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequest<TranscodeType> extends
        RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so only classes in com.landaren.gcband can construct one.
     */
    GlideRequest(Glide glide, RequestManager requestManager,
                       Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * size multiplies the full request's dimensions, e.g. 0.25f loads a thumbnail at a quarter of
     * the width and height.
     */
    public GlideRequest<TranscodeType> thumbnail(float size) {
        return (GlideRequest) super.thumbnail(size);
    }

    public GlideRequest<TranscodeType> load(Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    public GlideRequest<TranscodeType> apply(RequestOptions options) {
        return (GlideRequest) super.apply(options);
    }

    public GlideRequest<TranscodeType> load(Integer resourceId) {
        return (GlideRequest) super.load(resourceId);
    }

    public GlideRequest<TranscodeType> load(Object model) {
        return (GlideRequest) super.load(model);
    }

    public GlideRequest<TranscodeType> load(String path) {
        return (GlideRequest) super.load(path);
    }

    /**
     * clone and cloneRequest both end here, so either call returns the same narrowed type.
     */
    public GlideRequest<TranscodeType> cloneRequest() {
        return (GlideRequest) super.clone();
    }

    /**
     * Delegates to cloneRequest.
     */
    @Override
    public GlideRequest<TranscodeType> clone() {
        return cloneRequest();
    }
}
