/*
 * Adds nothing of its own; the constructor hands the component and view unchanged to
 * SearchBindingImpl.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * The binding of activity_search under the name the screen uses; SearchBindingImpl does the work.
 */
public class ActivitySearchBinding extends SearchBindingImpl {

    public ActivitySearchBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
    }
}
