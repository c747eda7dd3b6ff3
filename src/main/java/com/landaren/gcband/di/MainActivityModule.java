/*
 * Declares the injector interface for MainActivity and its abstract builder; the enclosing class
 * has no members.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.ui.main.MainActivity;

import dagger.android.AndroidInjector;

public abstract class MainActivityModule {

    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

        abstract class Builder extends AndroidInjector.Builder<MainActivity> {
        }

    }

}
