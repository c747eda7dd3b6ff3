package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base for layouts made of an included toolbar and a RecyclerView.
 */
public abstract class CommonToolbarRecyclerBinding extends ViewDataBinding {

    public final ToolbarBinding toolbar;

    public final RecyclerView recyclerView;

    protected CommonToolbarRecyclerBinding(DataBindingComponent
                                            bindingComponent, View view, int localFieldCount, ToolbarBinding toolbar
            , RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.toolbar = toolbar;
        // Registers the included toolbar binding as a child, so its changes are tracked with this
        // one.
        setContainedBinding(this.toolbar);
        this.recyclerView = recyclerView;
    }

}
