/*
 * Exposes one RecyclerView and two bound actions, left and right, each set through an abstract
 * setter that a concrete subclass must supply.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.landaren.gcband.ui.action.Action;

public abstract class RecyclerActionBinding extends ViewDataBinding {
    public final android.support.v7.widget.RecyclerView recyclerRight;
    /**
     * Both actions are protected and start as null; this class only declares them and never reads
     * them.
     */
    protected Action leftAction;
    protected Action rightAction;

    protected RecyclerActionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView recyclerRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerRight = recyclerRight;
    }
    public abstract void setLeftAction(Action leftAction);
    public abstract void setRightAction(Action rightAction);
}
