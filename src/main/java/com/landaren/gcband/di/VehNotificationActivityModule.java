/*
 * Declares the injector interface for VehNotificationActivity together with its abstract builder;
 * the enclosing class holds no other members.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.ui.notification.veh.VehNotificationActivity;

import dagger.android.AndroidInjector;

public abstract class VehNotificationActivityModule {

    public interface VehNotificationActivitySubcomponent extends AndroidInjector<VehNotificationActivity> {

        abstract class Builder extends AndroidInjector.Builder<VehNotificationActivity> {

        }


    }


}
