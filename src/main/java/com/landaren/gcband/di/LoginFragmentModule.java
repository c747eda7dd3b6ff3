/*
 * Declares the injector interface for LoginFirstFragment and its abstract builder; the enclosing
 * class holds nothing else.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.ui.login.LoginFirstFragment;

import dagger.android.AndroidInjector;

public abstract class LoginFragmentModule {

    public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFirstFragment> {

        abstract class Builder extends AndroidInjector.Builder<LoginFirstFragment> {

        }


    }


}
