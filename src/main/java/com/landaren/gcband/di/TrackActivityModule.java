/*
 * Declares the injector interface for TrackActivity and its abstract builder; the enclosing class
 * has no members.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.ui.tsp.TrackActivity;

import dagger.android.AndroidInjector;

public abstract class TrackActivityModule {

    public interface TrackActivitySubcomponent extends AndroidInjector<TrackActivity> {

        abstract class Builder extends AndroidInjector.Builder<TrackActivity> {

        }

    }

}
