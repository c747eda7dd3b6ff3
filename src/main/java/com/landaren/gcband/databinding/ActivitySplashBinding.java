/*
 * Adds nothing of its own; the constructor hands the component and view unchanged to
 * SplashBindingImpl.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * The binding of activity_splash under the name the screen uses; SplashBindingImpl does the work.
 */
public class ActivitySplashBinding extends SplashBindingImpl {

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
    }
}
