/*
 * Holds the splash screen's single image view, passed in by a subclass; it declares no bound
 * variables.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

public abstract class SplashBinding extends ViewDataBinding {

    public final AppCompatImageView ivSplash;
    protected SplashBinding(DataBindingComponent bindingComponent,
                          View root_,
                          int localFieldCount,
                          AppCompatImageView ivSplash) {
        super(bindingComponent, root_, localFieldCount);
        this.ivSplash = ivSplash;
    }

}
