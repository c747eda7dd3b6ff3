/*
 * Declares the injector interface for VehListActivity and its abstract builder; the outer class
 * holds nothing else.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.ui.vehlist.VehListActivity;

import dagger.android.AndroidInjector;

public abstract class VehListActivityModule {

    public interface VehListActivitySubcomponent extends AndroidInjector<VehListActivity> {

        abstract class Builder extends AndroidInjector.Builder<VehListActivity> {

        }


    }

}
