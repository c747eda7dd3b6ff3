/*
 * Adds nothing of its own; the constructor hands the component and root view unchanged to
 * WarnListBinding.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * The binding of activity_base_record under the name the screen uses; WarnListBinding does the work.
 */
public class ActivityBaseRecordBinding extends WarnListBinding {

    public ActivityBaseRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
