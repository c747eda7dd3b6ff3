/*
 * Adds nothing of its own; the constructor hands the component and root view unchanged to
 * NoticeSetBinding.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * The binding of activity_notice_set under the name the screen uses; NoticeSetBinding does the work.
 */
public class ActivityNoticeSetBinding extends NoticeSetBinding {

    public ActivityNoticeSetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
