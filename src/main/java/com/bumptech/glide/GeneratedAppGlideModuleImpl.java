/*
 * Every Glide hook is forwarded to one MyGlide instance created in the constructor, so the
 * options, registered components and manifest-parsing choice are whatever MyGlide gives. No other
 * module classes are excluded.
 */
package com.bumptech.glide;

import android.content.Context;

import com.landaren.gcband.MyGlide;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's AppGlideModule (MyGlide): Glide finds
 * this class by name at its first use, applies MyGlide's options and builds GlideRequests, the
 * RequestManager that GlideApp.with casts to.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final MyGlide appGlideModule;

  GeneratedAppGlideModuleImpl() {
    appGlideModule = new MyGlide();
  }

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set means Glide skips none of the modules it would otherwise load.
    return Collections.emptySet();
  }

  @Override
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    // The factory holds no state, so a new instance on every call behaves the same as a shared
    // one.
    return new GeneratedRequestManagerFactory();
  }
}
