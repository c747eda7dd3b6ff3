/*
 * Declares the injector interface for NoticeSetActivity and its abstract builder; the outer class
 * holds nothing else.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.ui.mine.NoticeSetActivity;

import dagger.android.AndroidInjector;

public abstract class NoticeSetActivityModule {

    public interface NoticeSetActivitySubcomponent extends AndroidInjector<NoticeSetActivity> {

        abstract class Builder extends AndroidInjector.Builder<NoticeSetActivity> {

        }


    }


}
