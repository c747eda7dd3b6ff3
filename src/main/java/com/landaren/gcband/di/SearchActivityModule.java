/*
 * Declares the injector interface for SearchActivity and its abstract builder; the enclosing class
 * holds nothing else.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.ui.vehlist.SearchActivity;

import dagger.android.AndroidInjector;

public abstract class SearchActivityModule {

    public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {

        abstract class Builder extends AndroidInjector.Builder<SearchActivity> {

        }


    }

}
