/*
 * Declares the injector interface for VehDetailActivity and its abstract builder; the outer class
 * holds nothing else.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.ui.detail.VehDetailActivity;

import dagger.android.AndroidInjector;

public abstract class VehDetailActivityModule {

    public interface VehDetailActivitySubcomponent extends AndroidInjector<VehDetailActivity> {

        abstract class Builder extends AndroidInjector.Builder<VehDetailActivity> {

        }


    }


}
