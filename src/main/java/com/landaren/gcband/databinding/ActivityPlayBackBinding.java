/*
 * Adds nothing of its own; the constructor hands the component and root view unchanged to
 * PlaybackBinding.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * The binding of activity_play_back under the name the screen uses; PlaybackBinding does the work.
 */
public class ActivityPlayBackBinding extends PlaybackBinding {

    public ActivityPlayBackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
