/*
 * Declares the injector interface for BaseRecordActivity together with its abstract builder; the
 * outer class holds nothing else.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.ui.detail.BaseRecordActivity;

import dagger.android.AndroidInjector;

public abstract class BaseRecordActivityModule {

    public interface BaseRecordActivitySubcomponent extends AndroidInjector<BaseRecordActivity> {

        abstract class Builder extends AndroidInjector.Builder<BaseRecordActivity> {

        }


    }


}
