/*
 * Declares the injector interface for LoginActivity and its abstract builder; the outer class has
 * no members.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.ui.login.LoginActivity;

import dagger.android.AndroidInjector;

public abstract class LoginActivityModule {

    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

        abstract class Builder extends AndroidInjector.Builder<LoginActivity> {

        }

    }

}
