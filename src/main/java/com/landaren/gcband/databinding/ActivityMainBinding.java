/*
 * Adds no fields or behaviour: the constructor passes the binding component and root view straight
 * to MainBinding.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * The binding of activity_main under the name the screen uses; MainBinding does the work.
 */
public class ActivityMainBinding extends MainBinding {

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
