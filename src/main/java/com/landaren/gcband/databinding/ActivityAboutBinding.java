/*
 * Adds no fields or behaviour: the constructor passes the binding component and root view straight
 * to AboutBinding.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * The binding of activity_about under the name the screen uses; AboutBinding does the work.
 */
public class ActivityAboutBinding extends AboutBinding {

    public ActivityAboutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
