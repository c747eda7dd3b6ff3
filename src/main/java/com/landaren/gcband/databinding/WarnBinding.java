/*
 * Exposes an icon view and holds a single bound Warn value, which is set through the abstract
 * setWarn that a subclass must implement.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import com.landaren.gcband.vo.Warn;

public abstract class WarnBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    /**
     * Starts as null; this class never assigns it itself.
     */
    protected Warn warn;

    protected WarnBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }
    public abstract void setWarn(Warn warn);
}
