/*
 * Declares the injector interface for AboutActivity and its abstract builder type; the enclosing
 * class has no members of its own.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.ui.mine.AboutActivity;

import dagger.android.AndroidInjector;

public abstract class AboutActivityModule {

    public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {

        abstract class Builder extends AndroidInjector.Builder<AboutActivity> {

        }

    }


}
