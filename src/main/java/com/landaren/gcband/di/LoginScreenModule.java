/*
 * Declares the injector interface for LoginSecondFragment and its abstract builder; the enclosing
 * class holds nothing else.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.ui.login.LoginSecondFragment;

import dagger.android.AndroidInjector;

public abstract class LoginScreenModule {

    public interface LoginScreenSubcomponent extends AndroidInjector<LoginSecondFragment> {

        abstract class Builder extends AndroidInjector.Builder<LoginSecondFragment> {

        }


    }


}
