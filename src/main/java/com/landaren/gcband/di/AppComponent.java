/*
 * Root injector for App, marked singleton-scoped, whose abstract builder is seeded with the App
 * instance.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.App;

import javax.inject.Singleton;

import dagger.android.AndroidInjector;

@Singleton
public interface AppComponent extends AndroidInjector<App> {

    abstract class AppComponentBuilder extends AndroidInjector.Builder<App> {}



}
