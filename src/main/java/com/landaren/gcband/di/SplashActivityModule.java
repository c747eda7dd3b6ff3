/*
 * Declares the injector interface for SplashActivity and its abstract builder; the enclosing class
 * has no members.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.ui.SplashActivity;

import dagger.android.AndroidInjector;

public abstract class SplashActivityModule {

    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

        abstract class Builder extends AndroidInjector.Builder<SplashActivity> {

        }


    }

}
