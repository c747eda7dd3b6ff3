/*
 * Declares the injector interface for MineActivity and its abstract builder; the enclosing class
 * has no members.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.ui.mine.MineActivity;

import dagger.android.AndroidInjector;

public abstract class MineActivityModule {

    public interface MineActivitySubcomponent extends AndroidInjector<MineActivity> {

        abstract class Builder extends AndroidInjector.Builder<MineActivity> {

        }

    }

}
