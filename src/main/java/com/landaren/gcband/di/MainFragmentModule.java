/*
 * Declares the injector interface for MainReportFragment and its abstract builder; the outer class
 * holds nothing else.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.ui.main.MainReportFragment;

import dagger.android.AndroidInjector;

public abstract class MainFragmentModule {

    public interface MainFragmentSubcomponent extends AndroidInjector<MainReportFragment> {

        abstract class Builder extends AndroidInjector.Builder<MainReportFragment> {

        }


    }

}
