/*
 * Adds nothing of its own; the constructor hands the component and root view unchanged to
 * UserProfileBinding.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * The binding of activity_mine under the name the screen uses; UserProfileBinding does the work.
 */
public class ActivityMineBinding extends UserProfileBinding {

    public ActivityMineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
