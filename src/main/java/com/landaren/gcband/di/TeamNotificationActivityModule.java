/*
 * Declares the injector interface for TeamNotificationActivity together with its abstract builder;
 * the enclosing class holds no other members.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.ui.notification.team.TeamNotificationActivity;

import dagger.android.AndroidInjector;

public abstract class TeamNotificationActivityModule {

    public interface TeamNotificationActivitySubcomponent extends AndroidInjector<TeamNotificationActivity> {

        abstract class Builder extends AndroidInjector.Builder<TeamNotificationActivity> {

        }

    }

}
