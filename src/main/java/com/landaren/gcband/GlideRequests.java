package com.landaren.gcband;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Request manager that hands out {@link GlideRequest} builders and wraps request options
 * in {@link GlideRequestOptions}.
 */
public class GlideRequests extends RequestManager {
  public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * Routing the base class's builder creation through createRequest makes it produce GlideRequest
   * instances, which the casts below rely on.
   */
  @Override
  public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
    return createRequest(resourceClass);
  }

  @Override
  public RequestBuilder load(Integer resourceId){
    return loadDrawable(resourceId);
  }

  @Override
  public RequestBuilder load(String string){
    return loadDrawableFromString(string);
  }

  // Options that are not already GlideRequestOptions are copied into a new GlideRequestOptions.
  @Override
  protected void setRequestOptions(RequestOptions requestOptions) {
    // A GlideRequestOptions is passed on as is rather than copied again.
    super.setRequestOptions(requestOptions instanceof GlideRequestOptions
        ? requestOptions
        : new GlideRequestOptions().apply(requestOptions));
  }

  public GlideRequest<Drawable> loadDrawable(Integer resourceId) {
    // This cast holds only while super.load obtains its builder from this class's as().
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  public GlideRequest<Drawable> loadDrawableFromString(String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  public <ResourceType> GlideRequest<ResourceType> createRequest(Class<ResourceType> resourceClass) {
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  /**
   * @return a request builder to load a {@link Bitmap}.
   */
  @Override
  public RequestBuilder<Bitmap> asBitmap() {
    return asBitmapRequest();
  }

  /**
   * @return a request builder to load a {@link Drawable}.
   */
  @Override
  public RequestBuilder<Drawable> asDrawable() {
    return asDrawableRequest();
  }

  /**
   * @return a request builder to load a {@link File}.
   */
  @Override
  public RequestBuilder<File> asFile() {
    return asFileRequest();
  }

  /**
   * @return a request builder to load a {@link Bitmap}.
   */
  public GlideRequest<Bitmap> asBitmapRequest() {
    // Must call super.asBitmap(), not asBitmap(), or the override above would call back into this method without
    // end.
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  /**
   * @return a request builder to load a {@link Drawable}.
   */
  public GlideRequest<Drawable> asDrawableRequest() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  /**
   * @return a request builder to load a {@link File}.
   */
  public GlideRequest<File> asFileRequest() {
    return (GlideRequest<File>) super.asFile();
  }
}
