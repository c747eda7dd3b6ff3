/*
 * Declares the injector interface for VehicleSheetFragment and its abstract builder; the outer
 * class holds nothing else.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.ui.main.VehicleSheetFragment;

import dagger.android.AndroidInjector;

public abstract class MainScreenModule {

    public interface MainScreenSubcomponent extends AndroidInjector<VehicleSheetFragment> {

        abstract class Builder extends AndroidInjector.Builder<VehicleSheetFragment> {

        }


    }


}
