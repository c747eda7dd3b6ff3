/*
 * Declares the injector interface for PlaybackActivity and its abstract builder; the outer class
 * holds nothing else.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.ui.tsp.PlaybackActivity;

import dagger.android.AndroidInjector;

public abstract class PlaybackActivityModule {

    public interface PlaybackActivitySubcomponent extends AndroidInjector<PlaybackActivity> {

        abstract class Builder extends AndroidInjector.Builder<PlaybackActivity> {

        }

    }

}
