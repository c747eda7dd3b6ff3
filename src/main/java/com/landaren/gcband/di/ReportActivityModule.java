/*
 * Declares the injector interface for ReportActivity and its abstract builder; the enclosing class
 * holds nothing else.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.ui.report.ReportActivity;

import dagger.android.AndroidInjector;

public abstract class ReportActivityModule {

    public interface ReportActivitySubcomponent extends AndroidInjector<ReportActivity> {

        abstract class Builder extends AndroidInjector.Builder<ReportActivity> {

        }


    }

}
